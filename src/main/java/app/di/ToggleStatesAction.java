/*
 * Sets three captured MutableStates through DrawerComponents helpers when invoked: the first to
 * true, the second to false and the third to true, then returns Unit.
 */
package app.di;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStatesAction implements Function0 {
    public final int caseIndex;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * The states are stored in argument order as state1, state2 and state3, so swapping arguments
     * changes which one is set to false.
     */
    public ToggleStatesAction(MutableState state1, MutableState point2, MutableState point3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = state1;
        this.state2 = point2;
        this.state3 = point3;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Both branches make the same three calls in the same order.
        switch (caseIndex) {
            case 0: {
                DrawerComponents.setFirstState(this.state1, true);
                DrawerComponents.setSecondState(this.state2, false);
                DrawerComponents.setThirdState(this.state3, true);
                return unit;
            }
            default: {
                DrawerComponents.setFirstState(this.state1, true);
                DrawerComponents.setSecondState(this.state2, false);
                DrawerComponents.setThirdState(this.state3, true);
                return unit;
            }
        }
    }
}
