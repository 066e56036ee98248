/*
 * Wraps six MutableState references captured at construction into a no-argument callback that
 * hands them, in a fixed order, to CommentOverlayEvent.clearStates when invoked. The classId
 * selects a switch branch, but every branch makes the identical call, including default for values
 * outside zero to six, so its value does not change what invoke does.
 */
package app.ui.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStatesAction implements Function0<Unit> {
    /**
     * Picks the switch branch in invoke; any int is accepted because default catches the rest.
     */
    public final int classId;
    /**
     * The six state fields keep constructor order: the first constructor argument lands in
     * firstState and so on. invoke forwards them in that same order, so reordering either side
     * changes which argument clearStates receives in which position.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;

    /**
     * The selector comes last in the parameter list, after the six states, although it is the
     * first field assigned.
     */
    public ClearStatesAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.classId = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }

    @Override
    public final Unit invoke() {
        // Each case and default passes the same six states and returns Unit.INSTANCE, the result
        // Function0<Unit> requires.
        switch (this.classId) {
            case 0:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 1:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 2:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 3:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 4:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 5:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            case 6:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
            default:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return Unit.INSTANCE;
        }
    }
}
