/*
 * Keeps one string across suspensions of TraktClient.loadSession. On resume the value goes into
 * result and loadSession continues from the saved label.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
   public String value;
   public int label;
   public Object result;
   public final TraktClient client;

   public SessionContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.client.loadSession(this);
   }
}
