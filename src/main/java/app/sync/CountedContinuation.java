/*
 * Saved string and two counters of a suspended TraktListService.fetchCounted call. invokeSuspend
 * records the resumed value, sets the resume bit on label and re-enters fetchCounted with this
 * object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountedContinuation extends ContinuationImpl {
   public String value;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final TraktListService service;

   public CountedContinuation(TraktListService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.fetchCounted(null, 0, 0, this);
   }
}
