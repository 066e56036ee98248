/*
 * Stores the resumed value and resume point of a suspended ListPrefFlowMapper.emit call and
 * re-enters emit on continuation.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ListPrefFlowMapper.emit.
public final class EmitResumeM1Third extends ContinuationImpl {
   public Object result;
   public int label;
   public final ListPrefFlowMapper mapper;

   public EmitResumeM1Third(ListPrefFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes, e.g. label 1 becomes 0x80000001; emit is re-entered with a null
      // element.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
