/*
 * Saves a string and a counter for a suspended TraktListService.saveScoped call. Each resume
 * records the value, flags label and calls saveScoped again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedSaveContinuation extends ContinuationImpl {
   public String value;
   public int count;
   public int label;
   public Object result;
   public final TraktListService service;

   public ScopedSaveContinuation(TraktListService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.saveScoped(0, null, this);
   }
}
