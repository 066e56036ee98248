package ui.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinRetryContinuation extends ContinuationImpl {
   public String name;
   public int label;
   public Object result;
   public final Holder owner;

   public PinRetryContinuation(Holder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Name is passed as null here. Progress is carried by this continuation, the second
      // argument.
      return Holder.retryPin(this.owner, (String)null, this);
   }
}
