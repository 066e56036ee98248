/*
 * Continuation for ProfileSyncRepository.runWithAuthRetry, holding a saved exception and a
 * Function1 next to the usual result and label between suspensions.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ErrorAwareContinuation extends ContinuationImpl {
    public Object savedResult;

    public int suspendLabel;

    public Exception savedException;

    public Function1 savedKey;

    public final ProfileSyncRepository repository;

    public ErrorAwareContinuation(ProfileSyncRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Mark this continuation as resumed before re-entering the suspend function.
        this.suspendLabel |= -2147483648;
        // Resuming re-runs runWithAuthRetry with a null first argument and this object, and
        // returns its outcome as is, COROUTINE_SUSPENDED included.
        return this.repository.runWithAuthRetry(null, this);
    }
}
