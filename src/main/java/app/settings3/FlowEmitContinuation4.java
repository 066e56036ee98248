/*
 * Frame kept while FlowSource2.emit is suspended. result receives the resumed value, label carries
 * the state with its top bit set on resume, and emit is re-entered with this object.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSource2 this$0;

    public FlowEmitContinuation4(FlowSource2 flowSource2, Continuation cont) {
        super(cont);
        this.this$0 = flowSource2;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
