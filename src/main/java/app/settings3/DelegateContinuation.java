package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation used by KeyedSource.load; the sign bit of state marks a resumed call.
public final class DelegateContinuation extends ContinuationImpl {

    public Object result;
    public int state;

    public final KeyedSource owner;

    public DelegateContinuation(KeyedSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Result and sign bit must be set before re-entering load, or load would start over as a
        // fresh call.
        this.state |= Integer.MIN_VALUE;

        return this.owner.load(this);
    }
}
