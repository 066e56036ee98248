/*
 * Keeps a long value across suspensions of TraktClient.startDeviceAuth. invokeSuspend stores the
 * resumed value and calls startDeviceAuth again with this continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimestampContinuation extends ContinuationImpl {
   public long timestamp;
   public int label;
   public Object result;
   /**
    * This is the receiver on which startDeviceAuth is re-entered.
    */
   public final TraktClient client;

   public TimestampContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks a resume.
      this.label |= Integer.MIN_VALUE;
      return this.client.startDeviceAuth(this);
   }
}
