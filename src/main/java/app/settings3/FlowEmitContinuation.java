/*
 * Continuation frame for FlowEmitter.emit. It stores the resumed value in result, sets the top bit
 * of label, and re-enters emit with a null element and itself as the continuation.
 */
package app.settings3;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter this$0;

    public FlowEmitContinuation(FlowEmitter flowCollector, Continuation cont) {
        super(cont);
        this.this$0 = flowCollector;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
