/*
 * Holds the suspended state of SyncFlowCollector.emit. On resume it saves the result, sets the
 * sign bit of stateLabel, and calls emit again with a null value and itself as the continuation.
 */
package app.home;

import app.sync.SyncFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int stateLabel;
    public Object result;
    public final SyncFlowCollector flow;

    public EmitContinuation(SyncFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
