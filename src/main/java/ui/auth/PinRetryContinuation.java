/*
 * Resumption state for AccountViewModel.pollSyncCode that also keeps a name across suspensions.
 * invokeSuspend saves the result, sets the sign bit of label and re-enters pollSyncCode with this
 * continuation.
 */
package ui.auth;

import app.account.AccountViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinRetryContinuation extends ContinuationImpl {
   public String name;
   public int label;
   public Object result;
   public final AccountViewModel owner;

   public PinRetryContinuation(AccountViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.pollSyncCode(this);
   }
}
