package ui.auth;

import app.continuations.ContinuationBase;

public final class PinRetryContinuation extends ContinuationBase {
   public String name;
   public int label;
   public Object result;
   public final Holder owner;

   public PinRetryContinuation(Holder owner, ContinuationBase completion) {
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
