/*
 * Resume state of TraktClient.runImport, which saves a z7.i3_2 value and a counter between
 * suspensions. invokeSuspend stores the result, flags a resume and re-enters runImport.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
   public z7.i3_2 payload;
   public int count;
   public int label;
   public Object result;
   public final TraktClient client;

   public ImportContinuation(TraktClient client, ContinuationImpl completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.client.runImport(this);
   }
}
