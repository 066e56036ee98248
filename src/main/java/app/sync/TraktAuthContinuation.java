/*
 * Resume state for CompanyClickHandler.authorize: four strings, an Object value, a SyncOutcome, a
 * MutexImpl reference and two counters, all saved between suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class TraktAuthContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public String thirdValue;
   public String fourthValue;
   public Object value;
   public SyncOutcome outcome;
   public MutexImpl guard;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final CompanyClickHandler handler;

   public TraktAuthContinuation(CompanyClickHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Once the label carries the resume bit, these fields take the place of all five null
      // arguments.
      return this.handler.authorize(null, null, null, null, null, this);
   }
}
