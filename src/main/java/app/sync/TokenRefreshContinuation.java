/*
 * State of a suspended TraktClient.refreshToken call: a Mutex reference and a counter kept across
 * suspensions. Each resume saves the value, flags label and re-enters refreshToken with this
 * object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class TokenRefreshContinuation extends ContinuationImpl {
   public Mutex guard;
   public int count;
   public int label;
   public Object result;
   public final TraktClient client;

   public TokenRefreshContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.client.refreshToken(this);
   }
}
