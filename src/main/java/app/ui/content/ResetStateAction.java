/*
 * Runs a removal for one item: it calls the remove callback with the captured item and then sets
 * the menu-expanded state to null. All branches, ids 0 through 6 and default, do these two steps
 * in the same order, so the id does not change the outcome.
 */
package app.ui.content;

import app.home.ContinueWatchingItem2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContinueWatchingItem2 $item;
    public final /* synthetic */ MutableState $menuExpanded$delegate;
    public final /* synthetic */ Function1 $onRemove;

    public /* synthetic */ ResetStateAction(Function1 function1, ContinueWatchingItem2 continueWatchingItem2, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$onRemove = function1;
        this.$item = continueWatchingItem2;
        this.$menuExpanded$delegate = mutableState;
    }

    @Override // ua.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MutableState mutableState = this.$menuExpanded$delegate;
        ContinueWatchingItem2 continueWatchingItem2 = this.$item;
        Function1 function1 = this.$onRemove;
        switch (i) {
            case 0:
                // The removal runs first; if it throws, setValue is never reached and the menu
                // state keeps its old value.
                function1.invoke(continueWatchingItem2);
                // Writes null rather than false, so code reading this state must treat null as the
                // cleared value.
                mutableState.setValue(null);
                break;
            case 1:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            case 2:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            case 3:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            case 4:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            case 5:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            case 6:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
            default:
                function1.invoke(continueWatchingItem2);
                mutableState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
