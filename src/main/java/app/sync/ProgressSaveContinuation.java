/*
 * Keeps the WatchProgress and a flag of a suspended ContentRepository.saveProgress call.
 * invokeSuspend saves the resumed value, sets the sign bit of label and re-enters saveProgress
 * with this object for its state.
 */
package app.sync;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressSaveContinuation extends ContinuationImpl {
   public WatchProgress progress;
   public boolean flag;
   public int label;
   public Object result;
   public final ContentRepository repository;

   public ProgressSaveContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveProgress(null, this);
   }
}
