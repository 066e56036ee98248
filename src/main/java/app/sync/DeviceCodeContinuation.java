/*
 * Keeps the id and nullable season of a suspended EpisodeRatingsSource.getEpisodeRatings call. On
 * resume the value goes into result, and getEpisodeRatings is called again with this continuation,
 * not the null arguments, as its state.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceCodeContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public int label;
   public Object result;
   public final EpisodeRatingsSource source;

   public DeviceCodeContinuation(EpisodeRatingsSource source, ContinuationImpl completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.getEpisodeRatings(null, null, this);
   }
}
