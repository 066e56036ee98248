/*
 * Builds a map of episode progress keyed by a (season, episode) Pair. It starts from the cache
 * entry stored under showId and overlays filtered values from progressById. invoke makes a fresh
 * builder for each call, hands it both maps and runs invokeSuspend directly. invokeSuspend never
 * suspends, and it returns the finished map.
 */
package app.sync;

import com.sysalin.tv.domain.model.WatchProgress;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class WatchProgressMapBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public Map cache;
   public Map progressById;
   public final String showId;
   public final SupabaseCaller caller;

   public WatchProgressMapBuilder(String showId, SupabaseCaller caller, Continuation continuation) {
      // The arity 3 matches Function3: the two maps plus the continuation.
      super(3, continuation);
      this.showId = showId;
      this.caller = caller;
   }

   /**
    * A new instance per call keeps separate invocations from sharing the cache and progressById
    * fields.
    */
   @Override
   public final Object invoke(Object cache, Object progressById, Object continuation) {
      WatchProgressMapBuilder builder = new WatchProgressMapBuilder(this.showId, this.caller, (Continuation) continuation);
      builder.cache = (Map) cache;
      builder.progressById = (Map) progressById;
      return builder.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Map cache = this.cache;
      Map progressById = this.progressById;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The time is read once, so every entry is tested against the same instant.
      long now = System.currentTimeMillis();
      String showId = this.showId;
      EpisodeProgressCacheEntry entry = (EpisodeProgressCacheEntry) cache.get(showId);
      Map cached;
      // A missing cache entry, or one whose progress is null, starts from an empty map.
      if (entry == null || (cached = entry.progress) == null) {
         cached = MapsKt.emptyMap();
      }
      // This copies the cached map, so the puts below leave the cache's own map unchanged.
      Map episodes = MapsKt.toMutableMap(cached);
      Sequence values = CollectionsKt.asSequence((Iterable) progressById.values());
      d1.d_2 timeFilter = new d1.d_2(now, 1);
      // Sequences are lazy: both filters and the mapping run entry by entry as the loop pulls
      // values.
      Sequence mapped = SequencesKt.map(SequencesKt.filter(values, timeFilter), new MultiLambda(3));
      aa.a_2 showFilter = new aa.a_2(this.caller, showId, 12);
      Sequence filtered = SequencesKt.filter(mapped, showFilter);
      Iterator iterator = filtered.iterator();

      // Entries are keyed by (season, episode); progress without both numbers is skipped.
      while (iterator.hasNext()) {
         WatchProgress progress = (WatchProgress) iterator.next();
         Integer season = progress.getSeason();
         if (season != null) {
            int seasonNumber = season;
            Integer episode = progress.getEpisode();
            if (episode != null) {
               int episodeNumber = episode;
               Integer seasonKey = new Integer(seasonNumber);
               Integer episodeKey = new Integer(episodeNumber);
               // put overwrites: a current entry for (1, 2) replaces a cached one for (1, 2), and
               // among current entries the last one iterated wins.
               episodes.put(new Pair(seasonKey, episodeKey), progress);
            }
         }
      }

      return episodes;
   }
}
