/*
 * Resume state of TraktProgressService.removePlayback: an id, a nullable season and episode, two
 * lists, a string, an iterator and a counter, all kept across suspensions.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TraktListContinuation extends ContinuationImpl {
   public String id;
   public Integer season;
   public Integer episode;
   public List firstList;
   public List secondList;
   public String value;
   public Iterator iterator;
   public int count;
   public int label;
   public Object result;
   public final TraktProgressService caller;

   public TraktListContinuation(TraktProgressService caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, removePlayback reads these fields rather than its three null
      // arguments.
      return this.caller.removePlayback(null, null, null, this);
   }
}
