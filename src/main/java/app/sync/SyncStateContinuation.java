/*
 * Saved locals of CompanyClickHandler.syncState: three strings, a list and two MutexImpl
 * references kept across suspensions.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class SyncStateContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public String thirdValue;
   public MutexImpl guard;
   public List list;
   public MutexImpl nestedGuard;
   public int label;
   public Object result;
   public final CompanyClickHandler handler;

   public SyncStateContinuation(CompanyClickHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // With the sign bit set, syncState takes its state from this object in place of the two null
      // arguments.
      return this.handler.syncState(null, null, this);
   }
}
