/*
 * Saved callback, Mutex reference and counter for a suspended TraktClient.execute call.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.jvm.functions.Function2;

public final class TokenStoreContinuation extends ContinuationImpl {
   public Function2 callback;
   public Mutex guard;
   public int count;
   public int label;
   public Object result;
   public final TraktClient client;

   public TokenStoreContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Because the label is flagged, execute reads this object's fields in place of the null
      // argument.
      return this.client.execute(null, this);
   }
}
