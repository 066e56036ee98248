/*
 * Continuation frame for ResetHomeLayoutEvent.handleWatchProgress, with fields that can hold a
 * ContentViewModel, a WatchProgress, the owner, a request and a force flag across a suspension.
 */
package app.home;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchProgressContinuation2 extends ContinuationImpl {
   public ContentViewModel state;
   public WatchProgress progress;
   public HomeViewModel owner;
   public WatchTelemetryKt request;
   public boolean force;
   public Object result;
   public int stateBits;

   public WatchProgressContinuation2(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      // Resuming re-enters handleWatchProgress with null objects, false for the flag and this
      // frame as the continuation.
      return ResetHomeLayoutEvent.handleWatchProgress((HomeViewModel)null, (WatchTelemetryKt)null, false, (WatchProgress)null, this);
   }
}
