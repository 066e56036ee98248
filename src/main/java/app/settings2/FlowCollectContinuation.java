/*
 * Suspension state for SyncCollector.emit: on resume it saves the result, flags label and calls
 * emit again, passing null and itself as the continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncCollector;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final SyncCollector collector;

    public Object result;

    public int label;

    public FlowCollectContinuation(SyncCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE turns on only the sign bit and leaves the lower bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
