/*
 * Continuation frame that resumes emit on the stored emitter after a suspension.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
   public Object result;
   public int stateBits;
   public final d8.d0_2 emitter;

   public EmitContinuation2(d8.d0_2 emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      // On this path emit receives null as its value, with only this frame, its recorded result
      // and the set flag bit to go on.
      return this.emitter.emit((CarouselMatrixState)null, this);
   }
}
