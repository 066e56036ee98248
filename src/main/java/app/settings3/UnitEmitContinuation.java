/*
 * Keeps where UnitEmitter.emit suspended. On completion, invokeSuspend stores the outcome in
 * result and re-enters emit with this object, so emit continues from the recorded point.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnitEmitContinuation extends ContinuationImpl {

    /**
     * Outcome of the awaited call, set just before emit is re-entered.
     */
    public Object result;
    public int resumeState;
    public final UnitEmitter owner;

    public UnitEmitContinuation(UnitEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells emit() to resume its own state machine
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
