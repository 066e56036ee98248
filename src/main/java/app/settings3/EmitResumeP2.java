/*
 * Keeps the resumed value and resume point of a suspended PreferenceEnumMapper.emit call and
 * re-enters emit when continued.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PreferenceEnumMapper.emit.
public final class EmitResumeP2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceEnumMapper mapper;

   public EmitResumeP2(PreferenceEnumMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 1 becomes 0x80000001; emit then receives a null
      // element.
      label |= Integer.MIN_VALUE;
      return mapper.emit((Object) null, this);
   }
}
