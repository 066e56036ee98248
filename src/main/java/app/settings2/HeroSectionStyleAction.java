/*
 * Replays a HeroStyleKt.HeroStyle call when its Compose scope restarts. The constructor captures
 * nineteen content arguments and two flag masks. invoke casts its first argument to Composer,
 * unboxes the second and discards it, then calls HeroStyle with the captured values in constructor
 * order.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.settings3.PlayerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeroSectionStyleAction implements Function2 {
    /**
     * Names do not describe contents: onFocus through onRetry are plain booleans, itemsList and
     * extrasList are Function1 callbacks, and heroData is a Function0, so pair them with HeroStyle
     * by position.
     */
    public final boolean onFocus;
    public final boolean onSelect;
    public final boolean onScroll;
    public final boolean requester;
    public final boolean onLoad;
    public final boolean onRetry;
    public final PlayerSettings playerSettings;
    public final Function1 callback;
    public final Function1 onInfo;
    public final Function1 onPlay;
    public final Function1 showLogo;
    public final Function1 itemsList;
    public final Function1 extrasList;
    public final Function0 trailingIcon;
    public final Function0 titleFormatter;
    public final Function0 heroData;
    public final Function0 leadingIcon;
    public final Function0 placeholderFormatter;
    public final Function0 layoutFormatter;
    /**
     * showBackground and defaultFlags are the two Compose changed-flag masks, not display
     * settings; they only feed the flag arguments in invoke.
     */
    public final int showBackground;
    public final int defaultFlags;

    public HeroSectionStyleAction(boolean onFocus, boolean onSelect, boolean onScroll, boolean requester, boolean onLoad, boolean onRetry, PlayerSettings playerSettings, Function1 callback, Function1 onInfo, Function1 onPlay, Function1 showLogo, Function1 itemsList, Function1 extrasList, Function0 trailingIcon, Function0 titleFormatter, Function0 heroData, Function0 leadingIcon, Function0 placeholderFormatter, Function0 layoutFormatter, int showBackground, int defaultFlags) {
        this.callback = callback;
        this.onInfo = onInfo;
        this.onPlay = onPlay;
        this.onFocus = onFocus;
        this.onSelect = onSelect;
        this.onScroll = onScroll;
        this.requester = requester;
        this.trailingIcon = trailingIcon;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.playerSettings = playerSettings;
        this.showLogo = showLogo;
        this.itemsList = itemsList;
        this.extrasList = extrasList;
        this.titleFormatter = titleFormatter;
        this.heroData = heroData;
        this.leadingIcon = leadingIcon;
        this.placeholderFormatter = placeholderFormatter;
        this.layoutFormatter = layoutFormatter;
        this.showBackground = showBackground;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed in so the replayed HeroStyle call is forced to run rather than skipped;
        // updateChangedFlags then adapts the stored bits to a recomposition.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.showBackground | 1);
        // The second mask is only adapted by updateChangedFlags, with no bit added.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        HeroStyleKt.HeroStyle(this.onFocus, this.onSelect, this.onScroll, this.requester, this.onLoad, this.onRetry, this.playerSettings, this.callback, this.onInfo, this.onPlay, this.showLogo, this.itemsList, this.extrasList, this.trailingIcon, this.titleFormatter, this.heroData, this.leadingIcon, this.placeholderFormatter, this.layoutFormatter, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
