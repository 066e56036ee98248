/*
 * Returns a value read from a captured p1_2, for use as a zero-argument lambda; caseIndex picks
 * one of two reads.
 */
package app.di;

import app.motion.p1_2;
import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {
    public final int caseIndex;
    /**
     * Read on each invoke rather than at construction, so callers see its current value.
     */
    public final p1_2 state;

    public StateValueGetter(p1_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Even indices 0 to 12 return state.d.getValue(). Odd indices 1 to 11 and every other int,
        // including negatives and 13 upward, call state.g(); for example, index 4 reads d and
        // index 14 calls g.
        switch (this.caseIndex) {
            case 0:
                return this.state.d.getValue();
            case 1:
                return this.state.g();
            case 2:
                return this.state.d.getValue();
            case 3:
                return this.state.g();
            case 4:
                return this.state.d.getValue();
            case 5:
                return this.state.g();
            case 6:
                return this.state.d.getValue();
            case 7:
                return this.state.g();
            case 8:
                return this.state.d.getValue();
            case 9:
                return this.state.g();
            case 10:
                return this.state.d.getValue();
            case 11:
                return this.state.g();
            case 12:
                return this.state.d.getValue();
            default:
                return this.state.g();
        }
    }
}
