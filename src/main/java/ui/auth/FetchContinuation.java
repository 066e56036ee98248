/*
 * Resumption state for AccountViewModel.requestSyncCode. invokeSuspend keeps the result, sets the
 * sign bit of label and re-enters requestSyncCode with this continuation so it can resume at the
 * saved step.
 */
package ui.auth;

import app.account.AccountViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AccountViewModel owner;

   public FetchContinuation(AccountViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.requestSyncCode(this);
   }
}
