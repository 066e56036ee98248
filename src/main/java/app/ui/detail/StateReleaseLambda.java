package app.ui.detail;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import app.compose.LoweredCalls;

/**
 * Callback that returns the held state or calls its {@code requestFocus()} method, depending on
 * the mode.
 */
public final class StateReleaseLambda implements Function0 {
    public final int mode;
    public final FocusRequester state;

    public StateReleaseLambda(FocusRequester state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FocusRequester state = this.state;
        // Mode 0 returns the state object itself rather than Unit.INSTANCE. Only mode 1 catches
        // throwables from requestFocus() and hands them to createFailure. Other modes let them
        // propagate.
        switch (mode) {
            case 0:
                return state;
            case 1:
                try {
                    FocusRequester companion = FocusRequester.Companion.getDefault();
                    LoweredCalls.requestFocus(state);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return unit;
            case 2:
                {
                    FocusRequester companion = FocusRequester.Companion.getDefault();
                    LoweredCalls.requestFocus(state);
                    return unit;
                }
            default:
                {
                    FocusRequester companion = FocusRequester.Companion.getDefault();
                    LoweredCalls.requestFocus(state);
                    return unit;
                }
        }
    }
}
