/*
 * Holds the suspended state of AuthSessionState.loadAccount as a Kotlin coroutine continuation
 * chained to the caller's completion. On resume, invokeSuspend stores the result and calls
 * loadAccount(false, this) again, passing itself as the continuation.
 */
package app.sync3;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthCheckContinuation extends ContinuationImpl {
    public Object savedResult;

    public int suspendLabel;

    public int savedIndex;

    public boolean savedFlag;

    public List savedList;

    public int savedCount;

    public boolean savedFlag2;

    public int savedSize;

    public final AuthSessionState owner;

    public AuthCheckContinuation(AuthSessionState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Mark this continuation as resumed before re-entering the suspend function.
        this.suspendLabel |= -2147483648;
        Object outcome = this.owner.loadAccount(false, this);
        // A finished outcome is boxed in kotlin.Result before it is returned. COROUTINE_SUSPENDED
        // is passed back unchanged, so the caller suspends too.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
