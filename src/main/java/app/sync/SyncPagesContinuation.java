/*
 * State of a suspended CompanyClickHandler.syncPages call: a list, a key string and two iterators.
 * Saving the iterators lets iteration in progress keep its position across suspensions.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPagesContinuation extends ContinuationImpl {
   public List list;
   public Iterator outerIterator;
   public String key;
   public Iterator innerIterator;
   public int label;
   public Object result;
   public final CompanyClickHandler handler;

   public SyncPagesContinuation(CompanyClickHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, syncPages reads these fields and not its null arguments.
      return this.handler.syncPages(null, null, this);
   }
}
