/*
 * Stores the arguments of one ContinueWatchingMerger.HomeScreen call so that Compose can run
 * HomeScreen again. These include the home UI state, a PosterCardStyle, focus state, row and item
 * state maps, an enabled flag and a set of event callbacks. invoke converts the two stored
 * change-flag words and replays the call with the supplied Composer.
 */
package app.home;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.content.PosterCardStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenStateCallback implements Function2 {
    public final HomeUiState uiState;
    public final PosterCardStyle posterCardStyle;
    public final HomeScreenFocusState focusState;
    public final Map rowStates;
    public final Map itemStates;
    public final Function3 onCatalogSelected;
    public final Function1 onItemClick;
    public final Function1 onItemFocus;
    public final Function1 onItemLongClick;
    public final boolean enabled;
    public final Function3 onSeeAll;
    public final Function4 onItemAction;
    public final Function1 onItemRemove;
    public final Function2 onFocusChange;
    public final Function1 onNavigate;
    public final Function1 onSettingsClick;
    public final Function5 onTrailerEvent;
    public final int changed;
    public final int changed1;

    /**
     * The two trailing ints become changed and changed1. Unlike HomeActionCallback there is no
     * kind discriminator, and the list carries a PosterCardStyle but no selected key or row-action
     * callback.
     */
    public ScreenStateCallback(HomeUiState homeUiState, PosterCardStyle posterCardStyle, HomeScreenFocusState homeScreenFocusState, Map map, Map map2, Function3 function3, Function1 function1, Function1 function12, Function1 function13, boolean z, Function3 function32, Function4 function4, Function1 function14, Function2 function2, Function1 function15, Function1 function16, Function5 function5, int i, int i2) {
        this.uiState = homeUiState;
        this.posterCardStyle = posterCardStyle;
        this.focusState = homeScreenFocusState;
        this.rowStates = map;
        this.itemStates = map2;
        this.onCatalogSelected = function3;
        this.onItemClick = function1;
        this.onItemFocus = function12;
        this.onItemLongClick = function13;
        this.enabled = z;
        this.onSeeAll = function32;
        this.onItemAction = function4;
        this.onItemRemove = function14;
        this.onFocusChange = function2;
        this.onNavigate = function15;
        this.onSettingsClick = function16;
        this.onTrailerEvent = function5;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // ua.Function2
    public final Object invoke(Object composer, Object obj) {
        // The flags Integer on the next line is only checked for null and type; its value is not
        // used.
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Setting the lowest bit on the first word forces HomeScreen to recompose when replayed;
        // the second word is converted unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow constructor order, with the Composer and both converted words last.
        ContinueWatchingMerger.HomeScreen(this.uiState, this.posterCardStyle, this.focusState, this.rowStates, this.itemStates, this.onCatalogSelected, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.enabled, this.onSeeAll, this.onItemAction, this.onItemRemove, this.onFocusChange, this.onNavigate, this.onSettingsClick, this.onTrailerEvent, composer2, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
