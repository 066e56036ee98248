/*
 * Updates focus state for a continue-watching list and then reports the item to the start-reached
 * callback. Invoking it recomputes the focus index from the current row value and the list size,
 * calls the callback with the captured item, and then clears the last-page-size state. Both switch
 * branches do the same three steps in that order.
 */
package app.ui.content;

import java.util.List;

import app.home.ContinueWatchingItem2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;

public final class PageIndexResetAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List $entries;
    public final /* synthetic */ MutableState $focusIndex$delegate;
    public final /* synthetic */ MutableState $lastPageSize$delegate;
    public final /* synthetic */ Function1 $onStartReached;
    public final /* synthetic */ MutableIntState $row;
    public final /* synthetic */ ContinueWatchingItem2 $item;

    public /* synthetic */ PageIndexResetAction(List list, Function1 function1, ContinueWatchingItem2 continueWatchingItem2, MutableIntState row, MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.$entries = list;
        this.$onStartReached = function1;
        this.$item = continueWatchingItem2;
        this.$row = row;
        this.$focusIndex$delegate = mutableState;
        this.$lastPageSize$delegate = mutableState2;
    }

    @Override // ua.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        ContinueWatchingItem2 continueWatchingItem2 = this.$item;
        MutableState mutableState = this.$focusIndex$delegate;
        List list = this.$entries;
        MutableState mutableState2 = this.$lastPageSize$delegate;
        switch (i) {
            case 0:
                List list2 = list;
                // A list of size 0 or 1 gives a null focus. Otherwise the row is capped at size -
                // 2: row 5 with 4 entries gives min(5, 2) = 2, and row 1 gives 1. A negative row
                // passes through unchanged.
                mutableState.setValue(list2.size() <= 1 ? null : Integer.valueOf(Math.min(this.$row.getIntValue(), list2.size() - 2)));
                // The focus index is written before this call, so the callback can already read
                // the new focus value.
                this.$onStartReached.invoke(continueWatchingItem2);
                // Cleared only after the callback, so the callback can still read the previous
                // last-page size.
                mutableState2.setValue(null);
                break;
            default:
                List list3 = list;
                mutableState.setValue(list3.size() <= 1 ? null : Integer.valueOf(Math.min(this.$row.getIntValue(), list3.size() - 2)));
                this.$onStartReached.invoke(continueWatchingItem2);
                mutableState2.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
