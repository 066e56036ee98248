/*
 * Resume state for SupabaseCaller.bootstrap. It keeps a counter and the step label between
 * suspensions, and on resume it re-enters bootstrap with the same caller.
 */
package app.sync;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BootstrapContinuation extends ContinuationImpl {
   public int count;
   public int label;
   public Object result;
   public final SupabaseCaller caller;

   public BootstrapContinuation(SupabaseCaller caller, ContinuationImpl completion) {
      super(completion);
      this.caller = caller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells bootstrap that this call is a resume.
      this.label |= Integer.MIN_VALUE;
      return SupabaseCaller.bootstrap(this.caller, this);
   }
}
