/*
 * Resume state for TraktClient.execute. It holds a Function2 callback, a string, a Retrofit
 * Response and five counters; invokeSuspend stores the result, flags label and calls execute again
 * with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

public final class SyncPlanContinuation extends ContinuationImpl {
   public Function2 callback;
   public String value;
   public Response response;
   public int firstCount;
   public int secondCount;
   public int thirdCount;
   public int fourthCount;
   public int fifthCount;
   public int label;
   public Object result;
   public final TraktClient client;

   public SyncPlanContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a flagged resume, execute takes its state from these fields rather than the null
      // argument.
      return this.client.execute(null, this);
   }
}
