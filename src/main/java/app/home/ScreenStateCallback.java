package app.home;

import app.ui.content.PosterCardStyle;
import androidx.compose.runtime.Composer;
import app.dispatch2.w_2;
import kotlin.Unit;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ua.p_2;
import ua.q_2;

/**
 * Deferred call into ContinueWatchingMerger.HomeScreen, with fields in that method's parameter
 * order. Adjacent parameters share types (three Function1 item callbacks, two Function3), so
 * mixing them up in the constructor compiles silently.
 */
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
    public final p_2 onItemAction;
    public final Function1 onItemRemove;
    public final Function2 onFocusChange;
    public final Function1 onNavigate;
    public final Function1 onSettingsClick;
    public final q_2 onTrailerEvent;
    public final int changed;
    public final int changed1;

    public ScreenStateCallback(HomeUiState homeUiState, PosterCardStyle posterCardStyle, HomeScreenFocusState homeScreenFocusState, Map map, Map map2, Function3 function3, Function1 function1, Function1 function12, Function1 function13, boolean z, Function3 function32, p_2 function4, Function1 function14, Function2 function2, Function1 function15, Function1 function16, q_2 function5, int i, int i2) {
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
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // The second argument must be a non-null Integer or the cast above throws, and its value
        // is ignored. Only the first flag word gets bit 0 forced on.
        int changedFlags = w_2.J(this.changed | 1);
        int changedFlags1 = w_2.J(this.changed1);
        ContinueWatchingMerger.HomeScreen(this.uiState, this.posterCardStyle, this.focusState, this.rowStates, this.itemStates, this.onCatalogSelected, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.enabled, this.onSeeAll, this.onItemAction, this.onItemRemove, this.onFocusChange, this.onNavigate, this.onSettingsClick, this.onTrailerEvent, composer2, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
