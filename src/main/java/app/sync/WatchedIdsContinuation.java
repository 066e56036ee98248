/*
 * Resume state for the static SupabaseCaller.fetchWatchedIds, which takes the caller as an
 * explicit argument. The list, a string and two iterators are kept so that iteration resumes where
 * it paused.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchedIdsContinuation extends ContinuationImpl {
   public List list;
   public Iterator outerIterator;
   public String value;
   public Iterator innerIterator;
   public int label;
   public Object result;
   public final SupabaseCaller caller;

   public WatchedIdsContinuation(SupabaseCaller caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The caller field supplies the receiver, since the static method needs it passed in.
      return SupabaseCaller.fetchWatchedIds(this.caller, null, null, this);
   }
}
