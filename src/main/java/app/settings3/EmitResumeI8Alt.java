/*
 * Keeps the resumed value and resume point of a suspended FlowEmitter.emit call and passes itself
 * back into emit on continuation.
 */
package app.settings3;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FlowEmitter.emit.
public final class EmitResumeI8Alt extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowEmitter emitter;

   public EmitResumeI8Alt(FlowEmitter emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps any lower bits, e.g. label 1 becomes 0x80000001; the element
      // argument to emit is null.
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, this);
   }
}
