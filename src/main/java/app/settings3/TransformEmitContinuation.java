/*
 * Keeps the suspension state of KeyedBooleanCollector.emit. When the awaited call finishes,
 * invokeSuspend saves its outcome in result and calls emit again with this object, so emit
 * continues where it paused.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformEmitContinuation extends ContinuationImpl {

    /**
     * Outcome of the awaited call, set just before emit is re-entered.
     */
    public Object result;
    public int resumeState;
    public final KeyedBooleanCollector owner;

    public TransformEmitContinuation(KeyedBooleanCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells emit() to resume its own state machine
        this.resumeState |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
