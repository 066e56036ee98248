/*
 * Keeps the resumed value and resume point of a suspended PreferenceEnumMapper.emit call and
 * re-enters emit when the coroutine continues.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PreferenceEnumMapper.emit.
public final class EmitResumeP2Alt extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceEnumMapper mapper;

   public EmitResumeP2Alt(PreferenceEnumMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is added while lower bits stay, e.g. label 2 becomes 0x80000002; emit gets a
      // null element.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit((Object)null, this);
   }
}
