/*
 * Keeps the WatchProgress, a string, a nullable number, a second SupabaseCaller reference, a
 * SyncOutcome and a counter of a suspended SupabaseCaller.saveWatchProgress call.
 */
package app.sync;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchProgressSaveContinuation extends ContinuationImpl {
   public WatchProgress progress;
   public String value;
   public Integer number;
   public SupabaseCaller target;
   public SyncOutcome outcome;
   public int count;
   public int label;
   public Object result;
   public final SupabaseCaller caller;

   public WatchProgressSaveContinuation(SupabaseCaller caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // With the label flagged, saveWatchProgress restores these fields rather than using its
      // three null arguments.
      return this.caller.saveWatchProgress(null, null, null, this);
   }
}
