package ui.auth;

import app.continuations.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final Holder owner;

   public FetchContinuation(Holder owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit tells Holder.fetch this is a resumption. The lower bits still hold the step.
      this.label |= Integer.MIN_VALUE;
      return Holder.fetch(this.owner, this);
   }
}
