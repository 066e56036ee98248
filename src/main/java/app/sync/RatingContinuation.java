/*
 * Resume state for SupabaseCaller.submitRating, with a string and two counters. On resume the
 * value is stored, label is flagged and submitRating runs again with this continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RatingContinuation extends ContinuationImpl {
   public String value;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final SupabaseCaller caller;

   public RatingContinuation(SupabaseCaller caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.caller.submitRating(null, 0, 0, null, this);
   }
}
