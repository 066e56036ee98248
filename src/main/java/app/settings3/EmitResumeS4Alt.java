/*
 * Keeps what a suspended ContentFilterCollector.emit call resumed with, plus its resume point, and
 * re-enters emit with this object when continued.
 */
package app.settings3;

import app.sync.ContentFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ContentFilterCollector.emit.
public final class EmitResumeS4Alt extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContentFilterCollector collector;

   public EmitResumeS4Alt(ContentFilterCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting only the sign bit keeps the lower bits, e.g. label 2 becomes 0x80000002; emit is
      // called with a null element.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
