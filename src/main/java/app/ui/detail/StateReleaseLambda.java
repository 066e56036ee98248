package app.ui.detail;

/**
 * Callback that returns the held state or calls its {@code a()} method, depending on the mode.
 */
public final class StateReleaseLambda implements ua.a_2 {
    public final int mode;
    public final w1.y_2 state;

    public StateReleaseLambda(w1.y_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ea.f0_2 unit = ea.f0_2.a;
        w1.y_2 state = this.state;
        // Mode 0 returns the state object itself rather than ea.f0_2.a. Only mode 1 catches
        // throwables from a() and hands them to kf.d_2.n. Other modes let them propagate.
        switch (mode) {
            case 0:
                return state;
            case 1:
                try {
                    w1.y_2 companion = w1.y_2.b;
                    state.a();
                } catch (Throwable e) {
                    kf.d_2.n(e);
                }
                return unit;
            case 2:
                {
                    w1.y_2 companion = w1.y_2.b;
                    state.a();
                    return unit;
                }
            default:
                {
                    w1.y_2 companion = w1.y_2.b;
                    state.a();
                    return unit;
                }
        }
    }
}
