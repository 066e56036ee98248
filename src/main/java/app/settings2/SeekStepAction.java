/*
 * Applies one bounded step to an integer setting and reports the result through onValueChange. The
 * instance captures the value at construction, so calling the same instance twice sends the same
 * result twice. Nothing happens while enabled is false.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekStepAction implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final int value;
    public final int step;
    public final int limit;
    public final Function1 onValueChange;

    public SeekStepAction(boolean enabled, int value, int step, int limit, Function1 onValueChange, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.value = value;
        this.step = step;
        this.limit = limit;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Step down, not below the limit.
                if (this.enabled) {
                    // Example: value 3, step 5 and limit 0 give -2, which is clamped to 0; a value
                    // already below the limit is raised to it.
                    int i = this.value - this.step;
                    int i2 = this.limit;
                    if (i < i2) {
                        i = i2;
                    }
                    this.onValueChange.invoke(Integer.valueOf(i));
                }
                break;
            default:
                // Step up, not above the limit.
                if (this.enabled) {
                    // Example: value 58, step 5 and limit 60 give 63, which is clamped to 60.
                    int i3 = this.value + this.step;
                    int i4 = this.limit;
                    if (i3 > i4) {
                        i3 = i4;
                    }
                    this.onValueChange.invoke(Integer.valueOf(i3));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
