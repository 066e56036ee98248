/*
 * Saved state of TraktListService.syncProfile: two strings, a list, an iterator and two counters.
 * These let a loop keep its position over a suspension.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public List list;
   public Iterator iterator;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final TraktListService service;

   public ProfileSyncContinuation(TraktListService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Once label is flagged, the saved fields take the place of the null and zero arguments.
      return this.service.syncProfile(null, 0, 0, this);
   }
}
