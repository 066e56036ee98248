/*
 * Replays a ContinueWatchingMerger.HomeScreenBody call with values captured at construction: the
 * home UI state, focus state, selected key, row and item state maps, user-event callbacks and an
 * enabled flag. Compose invokes it with a Composer and a flags Integer, and the two stored
 * change-flag words are converted and passed along with that Composer. The kind field selects a
 * switch branch, but both branches make the same call with the same arguments, so kind does not
 * change what is rendered.
 */
package app.home;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeActionCallback implements Function2 {
    /**
     * Set from the constructor's last argument; it only chooses a switch branch in invoke.
     */
    public final int kind;
    public final HomeUiState uiState;
    public final HomeScreenFocusState focusState;
    public final String selectedKey;
    public final Map rowStates;
    public final Map itemStates;
    public final Function3 onCatalogSelected;
    public final Function1 onItemClick;
    public final Function1 onItemFocus;
    public final Function1 onItemLongClick;
    public final boolean enabled;
    public final Function4 onRowAction;
    public final Function3 onSeeAll;
    public final Function4 onItemAction;
    public final Function1 onItemRemove;
    public final Function2 onFocusChange;
    public final Function1 onNavigate;
    public final Function1 onSettingsClick;
    public final Function5 onTrailerEvent;
    /**
     * First change-flag word; invoke ORs in 1 before conversion so HomeScreenBody recomposes even
     * when its arguments look unchanged.
     */
    public final int changed;
    /**
     * Second change-flag word, converted as stored with no forcing bit added.
     */
    public final int changed1;

    /**
     * The last three ints land in changed, changed1 and kind, in that order, so the kind
     * discriminator is the final argument even though it is assigned first.
     */
    public HomeActionCallback(HomeUiState homeUiState, HomeScreenFocusState homeScreenFocusState, String str, Map map, Map map2, Function3 function3, Function1 function1, Function1 function12, Function1 function13, boolean z, Function4 function4, Function3 function32, Function4 function42, Function1 function14, Function2 function2, Function1 function15, Function1 function16, Function5 function5, int i, int i2, int i3) {
        this.kind = i3;
        this.uiState = homeUiState;
        this.focusState = homeScreenFocusState;
        this.selectedKey = str;
        this.rowStates = map;
        this.itemStates = map2;
        this.onCatalogSelected = function3;
        this.onItemClick = function1;
        this.onItemFocus = function12;
        this.onItemLongClick = function13;
        this.enabled = z;
        this.onRowAction = function4;
        this.onSeeAll = function32;
        this.onItemAction = function42;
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
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        switch (i) {
            // Each branch first rejects a null or non-Integer flags argument on the next line; the
            // Integer's value is otherwise unused.
            case 0:
                ((Integer) obj).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // The Composer and the two converted flag words are appended after the eighteen
                // captured values, in the order HomeScreenBody takes them.
                ContinueWatchingMerger.HomeScreenBody(this.uiState, this.focusState, this.selectedKey, this.rowStates, this.itemStates, this.onCatalogSelected, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.enabled, this.onRowAction, this.onSeeAll, this.onItemAction, this.onItemRemove, this.onFocusChange, this.onNavigate, this.onSettingsClick, this.onTrailerEvent, composer2, changedFlags, changedFlags1);
                break;
            default:
                ((Integer) obj).getClass();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ContinueWatchingMerger.HomeScreenBody(this.uiState, this.focusState, this.selectedKey, this.rowStates, this.itemStates, this.onCatalogSelected, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.enabled, this.onRowAction, this.onSeeAll, this.onItemAction, this.onItemRemove, this.onFocusChange, this.onNavigate, this.onSettingsClick, this.onTrailerEvent, composer2, changedFlags3, changedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
