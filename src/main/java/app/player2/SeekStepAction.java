/*
 * Steps an integer one down or one up each time it is invoked, hands the new value to
 * onValueChange, and then asks focusRequester for focus if focusAtLimit is set and the value has
 * reached a limit. kind picks the direction: 0 steps down, with a limit of 0 or below, and any
 * other kind steps up, with a limit of 10 or above. The stored value is copied into a local before
 * the step and the field is never written, so every invoke starts from the value given to the
 * constructor rather than from the last result.
 */
package app.player2;

import app.compose.LoweredCalls;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekStepAction implements Function0 {
    public final int kind;
    public final int value;
    public final Function1 onValueChange;
    public final boolean focusAtLimit;
    public final FocusRequester focusRequester;

    public SeekStepAction(
            int value,
            Function1 onValueChange,
            boolean focusAtLimit,
            FocusRequester focusRequester,
            int kind
    ) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.focusAtLimit = focusAtLimit;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        // Example: with value 1 and kind 0 the callback receives 0, and focus is requested when
        // focusAtLimit is true. With value 9 and kind 1 it receives 10, and the same focus path
        // runs. With value 5 neither limit is reached, so only the callback runs.
        switch (this.kind) {
            case 0:
                value--;
                // The callback runs before the limit check, so the new value is always delivered,
                // whether or not focus is then requested.
                this.onValueChange.invoke(value);
                // Lower end of the range reached
                if (value <= 0 && this.focusAtLimit) {
                    // A throw from the focus request goes to createFailure instead of propagating,
                    // so the value change already sent stands.
                    try {
                        FocusRequester companion = FocusRequester.Companion.getDefault();
                        LoweredCalls.requestFocus(this.focusRequester);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                return Unit.INSTANCE;
            default:
                value++;
                this.onValueChange.invoke(value);
                // Upper end of the range reached
                if (value >= 10 && this.focusAtLimit) {
                    try {
                        FocusRequester companion = FocusRequester.Companion.getDefault();
                        LoweredCalls.requestFocus(this.focusRequester);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
