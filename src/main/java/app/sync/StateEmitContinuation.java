/*
 * Label and result for ContentFilterCollector.emit, whose completion is any Continuation.
 * invokeSuspend stores the resumed value, marks a resume and calls emit again with this object and
 * a null value.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ContentFilterCollector collector;

   public StateEmitContinuation(ContentFilterCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
