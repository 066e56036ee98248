/*
 * Holds what a suspended PreferenceFlowMapper.emit call resumed with and its resume point, then
 * re-enters emit with this object.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PreferenceFlowMapper.emit.
public final class EmitResumeL3Second extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceFlowMapper mapper;

   public EmitResumeL3Second(PreferenceFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets just the sign bit, e.g. label 2 becomes 0x80000002; emit
      // receives a null element.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
