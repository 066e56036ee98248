package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved id, season and episode of a suspended removeProgress call. Season and episode may be null.
 */
public final class EpisodeLookupContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public Integer episode;
   public int label;
   public Object result;
   public final ContentRepository repository;

   public EpisodeLookupContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags a resume, so removeProgress takes its state from these fields and not from the null
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return this.repository.removeProgress(null, null, null, null, this);
   }
}
