/*
 * A continuation frame for a suspending emit on d8.d0_2. It keeps the resumed value and a label,
 * and when resumed it calls emit again with a null value and itself.
 */
package app.stream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final d8.d0_2 this$0;

    public EmitContinuation(d8.d0_2 flowCollector, Continuation continuation) {
        this.this$0 = flowCollector;
        super(continuation);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering emit and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
