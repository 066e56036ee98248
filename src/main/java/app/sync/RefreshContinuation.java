/*
 * Label and result of a suspended AddonRepository2.refreshAddon call. Resuming stores the value
 * and re-enters refreshAddon, which continues at its saved step.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AddonRepository2 repository;

   public RefreshContinuation(AddonRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshAddon(null, this);
   }
}
