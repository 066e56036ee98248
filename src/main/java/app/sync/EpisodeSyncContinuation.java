/*
 * Resume state for ContentRepository.syncEpisodes: an id, a nullable season and episode, a list
 * and two flags, all saved across suspensions.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpisodeSyncContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public Integer episode;
   public List list;
   public boolean firstFlag;
   public boolean secondFlag;
   public int label;
   public Object result;
   public final ContentRepository repository;

   public EpisodeSyncContinuation(ContentRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells syncEpisodes this is a resume, so it takes these fields in
      // place of its null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.repository.syncEpisodes(null, null, null, this);
   }
}
