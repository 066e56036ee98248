/*
 * Second resume frame for FlowSource.emit. invokeSuspend records the resumed value in result, sets
 * label's top bit, and calls emit again with null and this frame.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSource this$0;

    public FlowEmitContinuation3(FlowSource flowSource, Continuation cont) {
        super(cont);
        this.this$0 = flowSource;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
