/*
 * Suspension frame for WatchProgressCollector.emit. result holds what the coroutine resumes with
 * and label its state. invokeSuspend marks label's top bit and calls emit again, passing null and
 * this frame.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final WatchProgressCollector this$0;

    public EmitContinuation2(WatchProgressCollector watchProgressCollector, Continuation cont) {
        super(cont);
        this.this$0 = watchProgressCollector;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
