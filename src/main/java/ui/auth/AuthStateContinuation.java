/*
 * Resumption state for AuthRepository.resolveAuthState. When the awaited step finishes,
 * invokeSuspend stores its result, marks label and calls resolveAuthState again with this object,
 * which carries the step label and the saved authState between suspensions.
 */
package ui.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import com.sysalin.tv.domain.model.AuthState;

public final class AuthStateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public AuthState authState;
   public final AuthRepository owner;

   public AuthStateContinuation(AuthRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolveAuthState(null, this);
   }
}
