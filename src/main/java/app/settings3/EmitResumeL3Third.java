/*
 * Holds what a suspended PreferenceFlowMapper.emit call resumed with and its resume point, then
 * re-enters emit with this object.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PreferenceFlowMapper.emit.
public final class EmitResumeL3Third extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceFlowMapper mapper;

   public EmitResumeL3Third(PreferenceFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added, lower bits remain, e.g. label 1 becomes 0x80000001; emit gets
      // a null element here.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
