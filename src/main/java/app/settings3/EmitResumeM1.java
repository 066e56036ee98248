/*
 * Stores the resumed value of a suspended ListPrefFlowMapper.emit call and re-enters emit with
 * this object on continuation.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ListPrefFlowMapper.emit.
public final class EmitResumeM1 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ListPrefFlowMapper mapper;

   public EmitResumeM1(ListPrefFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 1 becomes 0x80000001; emit is called with a null
      // element.
      label |= Integer.MIN_VALUE;
      return mapper.emit(null, this);
   }
}
