/*
 * State of a suspended TraktListService.fetchHistoryPage call: three strings, a list, an iterator
 * and two counters. Saving the iterator lets a loop in progress keep its position across a
 * suspension.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryPageContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public String thirdValue;
   public List list;
   public Iterator iterator;
   public int firstCount;
   public int secondCount;
   public int label;
   public Object result;
   public final TraktListService service;

   public HistoryPageContinuation(TraktListService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, fetchHistoryPage takes its state from these fields, not from the zero
      // and null arguments.
      return this.service.fetchHistoryPage(0, null, this);
   }
}
