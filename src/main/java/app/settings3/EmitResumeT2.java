/*
 * Keeps the resumed value and resume point of a suspended KeyedBooleanCollector.emit call and
 * re-enters emit when the coroutine continues.
 */
package app.settings3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for KeyedBooleanCollector.emit.
public final class EmitResumeT2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final KeyedBooleanCollector collector;

   public EmitResumeT2(KeyedBooleanCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 1 becomes 0x80000001; emit then receives a null
      // element.
      this.label |= Integer.MIN_VALUE;
      return collector.emit((Object) null, this);
   }
}
