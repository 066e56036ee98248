package app.ui.detail;

/**
 * Holds six states and hands them to CommentOverlayEvent.clearStates in constructor order.
 * Swapping constructor arguments changes which state lands in which parameter there. The fields
 * are final, so every invocation clears the same six states.
 */
public final class ClearStatesAction implements ua.a_2 {
    public final int classId;
    public final d1.c1_2 firstState;
    public final d1.c1_2 secondState;
    public final d1.c1_2 thirdState;
    public final d1.c1_2 fourthState;
    public final d1.c1_2 fifthState;
    public final d1.c1_2 sixthState;

    public ClearStatesAction(d1.c1_2 mutableState, d1.c1_2 mutableState2, d1.c1_2 mutableState3, d1.c1_2 mutableState4, d1.c1_2 mutableState5, d1.c1_2 mutableState6, int i) {
        this.classId = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }

    /**
     * Every classId takes the same path, including values outside 0 to 7. The id only separates
     * call sites. The unit value is returned whatever was cleared.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 1:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 2:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 3:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 4:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 5:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            case 6:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
            default:
                CommentOverlayEvent.clearStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return ea.f0_2.a;
        }
    }
}
