/*
 * State of a suspended TraktClient.logout call, holding only the label and the result. On resume,
 * logout is re-entered with this object to continue.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final TraktClient client;

   public StateContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.client.logout(this);
   }
}
