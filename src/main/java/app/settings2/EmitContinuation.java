/*
 * Keeps the suspended state of SyncCollector.emit; when resumed it stores the result, sets the
 * sign bit of label with Integer.MIN_VALUE, and re-enters emit with a null value and itself.
 */
package app.settings2;

import app.sync.SyncCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link SyncCollector#emit}. */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCollector collector;

    public EmitContinuation(SyncCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
