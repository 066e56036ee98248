/*
 * Saved locals of a suspended SupabaseCaller.syncWatched call: a flag, two lists, a string, two
 * collections, two iterators and three counters. These let iteration in progress continue after
 * each suspension.
 */
package app.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchedSyncContinuation extends ContinuationImpl {
   public boolean flag;
   public List firstList;
   public String value;
   public List secondList;
   public Collection firstCollection;
   public Collection secondCollection;
   public Iterator outerIterator;
   public Iterator innerIterator;
   public int firstCount;
   public int secondCount;
   public int thirdCount;
   public int label;
   public Object result;
   public final SupabaseCaller caller;

   public WatchedSyncContinuation(SupabaseCaller caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, syncWatched reads its state from these fields rather than the false
      // argument.
      return this.caller.syncWatched(false, this);
   }
}
