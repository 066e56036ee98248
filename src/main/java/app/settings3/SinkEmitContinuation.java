package app.settings3;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation used by FlowEmitter.emit; the sign bit of state marks a resumed call.
public final class SinkEmitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final FlowEmitter owner;

    public SinkEmitContinuation(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Result and sign bit must be set before re-entering emit, which gets a null value and
        // would otherwise run as a fresh call.
        this.state |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}
