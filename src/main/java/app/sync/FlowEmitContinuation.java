/*
 * Holds the label and resumed value for MappingCollector.emit, with a plain Continuation as
 * completion. Each resume calls emit again with a null value and this object, which carries the
 * state.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final MappingCollector collector;

   public FlowEmitContinuation(MappingCollector collector, Continuation completion) {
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
