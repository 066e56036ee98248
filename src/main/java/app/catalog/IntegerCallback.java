/*
 * Adapts a one-argument callback into a no-argument one by binding a fixed int, which is boxed on
 * each call.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IntegerCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntegerCallback(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both cases make the same call, so kind does not affect the result; with value 3, any
        // kind invokes callback with Integer 3.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
