/*
 * Resume state of AddonRepository2.refreshState, with no saved locals beyond the label and the
 * result. Each resume stores the value and re-enters refreshState at its recorded step.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRefreshContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AddonRepository2 repository;

   public StateRefreshContinuation(AddonRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshState(null, this);
   }
}
