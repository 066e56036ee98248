/*
 * State of a suspended TraktListService.fetchSeason call: an id, a nullable season, a string, an
 * iterator and two counters.
 */
package app.sync;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraktSeasonContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public String value;
   public Iterator iterator;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final TraktListService service;

   public TraktSeasonContinuation(TraktListService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, fetchSeason reads these fields instead of its null and zero
      // arguments.
      return this.service.fetchSeason(null, 0, null, this);
   }
}
