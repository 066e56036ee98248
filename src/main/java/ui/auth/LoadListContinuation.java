/*
 * Resumption state for Holder.loadList, keeping the loading flag, two item lists, the retry count
 * and the page index across suspensions. invokeSuspend stores the result, sets the sign bit of
 * label and calls loadList again with this object.
 */
package ui.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import app.compose.LoweredCalls;

public final class LoadListContinuation extends ContinuationImpl {
   public boolean loading;
   public List items;
   public int retryCount;
   public List pending;
   public int pageIndex;
   public int label;
   public Object result;
   public final Holder owner;

   public LoadListContinuation(Holder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = Holder.loadList(this.owner, this);
      // COROUTINE_SUSPENDED passes through untouched; any other outcome is boxed as a Result
      // before it is returned.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : LoweredCalls.Result_box(outcome);
   }
}
