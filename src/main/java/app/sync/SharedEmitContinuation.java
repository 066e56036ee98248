/*
 * Label and resumed value for ProgressFilter.emit, with a plain Continuation as completion. On
 * resume, emit is called again with a null value and this object, so it continues at its saved
 * step.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ProgressFilter collector;

   public SharedEmitContinuation(ProgressFilter collector, Continuation completion) {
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
