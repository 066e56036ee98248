/*
 * Continuation frame for ResetHomeLayoutEvent.applyHomeLayout, with fields that can hold a
 * HomeLayout and a HomeViewModel across a suspension.
 */
package app.home;

import com.sysalin.tv.domain.model.HomeLayout;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeLayoutContinuation extends ContinuationImpl {
   public HomeLayout layout;
   public HomeViewModel viewModel;
   public Object result;
   public int stateBits;

   public HomeLayoutContinuation(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      // Resuming passes a null view model and this frame as the continuation.
      return ResetHomeLayoutEvent.applyHomeLayout((HomeViewModel)null, this);
   }
}
