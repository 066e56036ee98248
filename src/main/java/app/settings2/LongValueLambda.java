/*
 * Chains two callbacks: invoke casts its argument to Color and passes it to action, then runs
 * callback once action returns, and finally returns Unit.
 */
package app.settings2;

import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueLambda implements Function1 {
    public final int variant;
    public final Function1 action;
    public final Function0 callback;

    /**
     * The parameters come in the order action, callback, then variant.
     */
    public LongValueLambda(Function1 function1, Function0 function0, int i) {
        this.variant = i;
        this.action = function1;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // All variants behave the same: a fresh Color carrying the argument's value goes to
        // action, then callback runs.
        switch (this.variant) {
            case 0:
                // A non-null argument of another type fails the cast before either callback runs,
                // and if action throws, callback is skipped.
                this.action.invoke((Color) obj);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke((Color) obj);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke((Color) obj);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
