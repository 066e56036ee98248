/*
 * Saved locals of a suspended CompanyClickHandler.syncTraktPlaylist call: four strings, a nullable
 * season and episode, an Object value, a list, a SyncOutcome, a MutexImpl reference and two
 * counters.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class TraktPlaylistContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public String thirdValue;
   public Integer season;
   public Integer episode;
   public String fourthValue;
   public Object value;
   public List list;
   public SyncOutcome outcome;
   public MutexImpl guard;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final CompanyClickHandler handler;

   public TraktPlaylistContinuation(CompanyClickHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The set sign bit makes syncTraktPlaylist resume at the stored label, using the fields
      // above instead of its five null arguments.
      return this.handler.syncTraktPlaylist(null, null, null, null, null, this);
   }
}
