package app.sync;

import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of pushWatched: an id, nullable season and episode, the resolved ids and a counter.
 */
public final class TraktIdsContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public Integer episode;
   public TraktIdsDto ids;
   public int count;
   public int label;
   public Object result;
   public final TraktProgressService caller;

   public TraktIdsContinuation(TraktProgressService caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags a resume, so pushWatched reads these fields in place of its null argument.
      this.label |= Integer.MIN_VALUE;
      return this.caller.pushWatched(null, this);
   }
}
