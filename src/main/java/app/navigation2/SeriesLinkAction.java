/*
 * Zero-argument callback with two modes, chosen by the constructor. Mode 0 reads a series link
 * from navigation arguments. It then either returns to the previous back-stack entry, handing over
 * season and episode focus through that entry's saved state, or navigates to a new detail route
 * when there is no previous entry. Mode 1 calls a stored string callback with a stored value, but
 * only when enabled is true. payload and context hold different types in each mode and are cast
 * back in invoke.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;


import androidx.compose.animation.AnimatedContentScope;

public final class SeriesLinkAction implements Function0 {
    /**
     * 0 for the Bundle constructor, 1 for the callback constructor.
     */
    public final int mode;
    /**
     * A NavController in mode 0, the String value in mode 1.
     */
    public final Object context;
    /**
     * Passed into the new detail route in mode 0; gates the callback in mode 1.
     */
    public final boolean enabled;
    /**
     * The argument Bundle, which may be null, in mode 0; the Function1 callback in mode 1.
     */
    public final Object payload;

    public SeriesLinkAction(Bundle args, AnimatedContentScope state, NavController navigator, boolean enabled) {
        this.mode = 0;
        this.payload = args;
        this.context = navigator;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    Bundle args = (Bundle) this.payload;
                    NavController navigator = (NavController) this.context;
                    // Each argument is read null-safely: a null Bundle or a missing key gives ""
                    // for the strings and null for the numbers.
                    String typeArg = args != null ? args.getString("contentType") : null;
                    String contentType = typeArg != null ? typeArg : "";
                    String idArg = args != null ? args.getString("contentId") : null;
                    String contentId = idArg != null ? idArg : "";
                    String seasonArg = args != null ? args.getString("season") : null;
                    // toIntOrNull gives null for text that is not an integer. For example, "2"
                    // gives 2 but "two" gives null, so a bad season leaves no focus target.
                    Integer returnFocusSeason = seasonArg != null ? StringsKt.toIntOrNull(seasonArg) : null;
                    String episodeArg = args != null ? args.getString("episode") : null;
                    Integer returnFocusEpisode = episodeArg != null ? StringsKt.toIntOrNull(episodeArg) : null;
                    // Only the type "series", in any letter case, qualifies, and only when
                    // isBlank returns false for the id; anything else pops back.
                    boolean isSeries = contentType.equalsIgnoreCase("series") && !StringsKt.isBlank(contentId);
                    if (!isSeries) {
                        navigator.popBackStack();
                        return Unit.INSTANCE;
                    }
                    Object entry;
                    // An exception from previousEntry is wrapped by Results.failure instead of
                    // propagating. A Result.Failure result counts as no entry, and any other
                    // value is cast to BackStackEntry.
                    try {
                        entry = navigator.getPreviousBackStackEntry();
                    } catch (Throwable e) {
                        entry = ResultKt.createFailure(e);
                    }
                    // A null previous entry, as on a root screen, also takes the navigate branch.
                    NavBackStackEntry backEntry = (NavBackStackEntry) (entry instanceof Result.Failure ? null : entry);
                    if (backEntry != null) {
                        // Hand the focus position back to the existing detail screen and return to it.
                        backEntry.getSavedStateHandle().set("returnFocusSeason", returnFocusSeason);
                        backEntry.getSavedStateHandle().set("returnFocusEpisode", returnFocusEpisode);
                        // Pops down to the detail destination matched by this route pattern. The
                        // false argument keeps that destination on the stack, so it can read the
                        // saved focus values. If no matching destination is on the stack, nothing
                        // is popped.
                        navigator.popBackStack(
                                "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}",
                                false);
                    } else {
                        // Builds the detail route from the id, the type, the parsed focus values
                        // and the enabled flag, passing null for the remaining two parameters.
                        String route = DetailRoute.Companion.detailRoute(contentId, contentType, null, returnFocusSeason, returnFocusEpisode, this.enabled, null);
                        // NavRouteBuilder(5) supplies the navigation options for this call.
                        navigator.navigate(route, (Function1) new NavRouteBuilder(5));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = (Function1) this.payload;
                    String value = (String) this.context;
                    // When enabled is false, the callback is never invoked.
                    if (this.enabled) {
                        callback.invoke(value);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SeriesLinkAction(boolean enabled, String value, Function1 callback) {
        this.mode = 1;
        this.enabled = enabled;
        this.payload = callback;
        this.context = value;
    }
}
