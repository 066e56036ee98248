/*
 * Stores what a suspended FlowSource2.emit call resumed with and re-enters emit with this same
 * object on continuation.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FlowSource2.emit.
public final class EmitResumeJ0 extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowSource2 source;

   public EmitResumeJ0(FlowSource2 source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes, e.g. label 3 becomes 0x80000003; emit then receives a null
      // element and this object.
      this.label |= Integer.MIN_VALUE;
      return this.source.emit((Object)null, this);
   }
}
