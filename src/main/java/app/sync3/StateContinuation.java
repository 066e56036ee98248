/*
 * Continuation for CardDimensions.resolveDefault, storing only the resumed result and the label
 * besides its owner.
 */
package app.sync3;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object savedResult;

    public int suspendLabel;

    public final CardDimensions owner;

    public StateContinuation(CardDimensions owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Mark this continuation as resumed before re-entering the suspend function.
        this.suspendLabel |= -2147483648;
        Object outcome = this.owner.resolveDefault(this);
        // Unlike CollectDelegateContinuation, this wraps a finished outcome in kotlin.Result.
        // COROUTINE_SUSPENDED goes back bare, so the caller suspends too.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
