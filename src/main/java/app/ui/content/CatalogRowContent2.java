/*
 * Captures every argument of one ContentComponents.CatalogRowSection call so the call can be
 * replayed. When invoked with a Composer, it passes the stored row, callbacks, flags, indices,
 * maps, focus requester and list state back to CatalogRowSection in the same order, then returns
 * Unit. The field order and the argument order must stay in step with CatalogRowSection's
 * parameters, because a swap between two values of the same type would still compile. Nothing here
 * changes state; all work happens inside the replayed call.
 */
package app.ui.content;

import com.sysalin.tv.domain.model.CatalogRow;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListState;

public final class CatalogRowContent2 implements Function2 {
    public final CatalogRow catalogRow;
    public final Function3 cardContent;
    public final Function0 onClick;
    public final PosterCardStyle posterCardStyle;
    public final boolean showHeader;
    public final boolean showTitles;
    public final boolean isFocusedRow;
    public final boolean isLoading;
    public final int rowIndex;
    public final boolean hasMore;
    public final boolean isVisible;
    public final Map focusStates;
    public final Map itemStates;
    public final Function1 onItemClick;
    public final Function1 onItemFocus;
    public final Function1 onItemLongPress;
    public final Function2 onItemAction;
    public final Modifier modifier;
    public final boolean compact;
    public final int focusedItemIndex;
    public final Function1 onSeeAll;
    public final FocusRequester focusRequester;
    public final LazyListState listState;
    /**
     * Second change-flag word of the captured call; it is refreshed by updateChangedFlags before
     * each replay.
     */
    public final int $$changed1;
    /**
     * Bit mask of parameters that took default values in the captured call; it is passed through
     * unchanged, so CatalogRowSection still applies the same defaults.
     */
    public final int $$default;

    /**
     * Each object and boolean argument is stored in the field of matching meaning; of the trailing
     * ints, the last two become $$changed1 and $$default.
     */
    public CatalogRowContent2(CatalogRow catalogRow, Function3 cardContent, Function0 function0, PosterCardStyle posterCardStyle, boolean z, boolean z2, boolean z3, boolean z4, int i, boolean z5, boolean z6, Map map, Map map2, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Modifier modifier, boolean z7, int i2, Function1 function14, FocusRequester focusRequester, LazyListState listState, int i3, int i4, int i5) {
        this.catalogRow = catalogRow;
        this.cardContent = cardContent;
        this.onClick = function0;
        this.posterCardStyle = posterCardStyle;
        this.showHeader = z;
        this.showTitles = z2;
        this.isFocusedRow = z3;
        this.isLoading = z4;
        this.rowIndex = i;
        this.hasMore = z5;
        this.isVisible = z6;
        this.focusStates = map;
        this.itemStates = map2;
        this.onItemClick = function1;
        this.onItemFocus = function12;
        this.onItemLongPress = function13;
        this.onItemAction = function2;
        this.modifier = modifier;
        this.compact = z7;
        this.focusedItemIndex = i2;
        this.onSeeAll = function14;
        this.focusRequester = focusRequester;
        this.listState = listState;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first change word is rebuilt from the constant 1 rather than from a stored value, so
        // only its low bit is set when the call is replayed.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The Integer argument was only checked for null above; the Composer and the two rebuilt
        // change words go after the 23 stored values.
        ContentComponents.CatalogRowSection(this.catalogRow, this.cardContent, this.onClick, this.posterCardStyle, this.showHeader, this.showTitles, this.isFocusedRow, this.isLoading, this.rowIndex, this.hasMore, this.isVisible, this.focusStates, this.itemStates, this.onItemClick, this.onItemFocus, this.onItemLongPress, this.onItemAction, this.modifier, this.compact, this.focusedItemIndex, this.onSeeAll, this.focusRequester, this.listState, composer, i, i2, this.$$default);
        return Unit.INSTANCE;
    }
}
