/*
 * Callback that reports a stored int index to a Function1 and then clears a Compose MutableState
 * by setting it to null. Every variant value runs these two steps in the same order.
 */
package app.ui.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearIndexAction implements Function0 {
    public final int $$delegationImplementation;
    public final int $addr;
    public final MutableState $item;
    public final Function1 $lastIndex;

    /**
     * The parameter order differs from the field order: callback, index, state, then the variant
     * selector last.
     */
    public ClearIndexAction(Function1 function1, int i, MutableState mutableState, int i2) {
        this.$$delegationImplementation = i2;
        this.$lastIndex = function1;
        this.$addr = i;
        this.$item = mutableState;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.$$delegationImplementation) {
            case 0:
                // The callback runs before the state is cleared, so any read of $item during the
                // callback still sees the old value. The int is boxed for the call.
                this.$lastIndex.invoke(this.$addr);
                this.$item.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.$lastIndex.invoke(this.$addr);
                this.$item.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.$lastIndex.invoke(this.$addr);
                this.$item.setValue(null);
                return Unit.INSTANCE;
            default:
                this.$lastIndex.invoke(this.$addr);
                this.$item.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
