/*
 * Turns a callback and a Boolean MutableState into a two-stage action: while the flag is true, a
 * call only consumes it, and the callback is reached on a later call. Every mode other than 6
 * follows that rule identically. Example for mode 0: with the flag true, the first call sets it
 * false and returns, and the second call runs onHidden. The state must hold a non-null Boolean,
 * otherwise the cast or the unboxing throws.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0: clears the flag if it is set, otherwise runs the callback; mode 6 clears the flag and always runs it
public final class ToggleVisibilityAction implements Function0 {
    public final int mode;
    public final Function0 onHidden;
    public final MutableState visible;

    /**
     * The callback and the state are kept as given; the action reads the state afresh on every
     * call, so outside writes to it change the next outcome.
     */
    public ToggleVisibilityAction(Function0 function0, MutableState mutableState, int i) {
        this.mode = i;
        this.onHidden = function0;
        this.visible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.visible;
                // Returning right after the write means the callback never runs on the call that
                // clears the flag.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.visible;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.visible;
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.visible;
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.visible;
                if (((Boolean) mutableState5.getValue()).booleanValue()) {
                    mutableState5.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState6 = this.visible;
                if (((Boolean) mutableState6.getValue()).booleanValue()) {
                    mutableState6.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
            case 6:
                // The flag is cleared before the callback runs, so the callback observes false
                // even if the flag was already false.
                this.visible.setValue(Boolean.FALSE);
                this.onHidden.invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableState7 = this.visible;
                if (((Boolean) mutableState7.getValue()).booleanValue()) {
                    mutableState7.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                this.onHidden.invoke();
                return Unit.INSTANCE;
        }
    }
}
