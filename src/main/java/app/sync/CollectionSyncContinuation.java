/*
 * Suspension state of AddonRepository2.syncCollection: a list, a key set and a flag that are kept
 * across suspensions, plus the label and the result.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSyncContinuation extends ContinuationImpl {
   public ArrayList items;
   public Set keys;
   public boolean flag;
   public int label;
   public Object result;
   public final AddonRepository2 repository;

   public CollectionSyncContinuation(AddonRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, syncCollection reads its state from these fields rather than from the
      // null and false arguments.
      return this.repository.syncCollection(null, false, this);
   }
}
