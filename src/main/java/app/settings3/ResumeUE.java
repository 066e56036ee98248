/*
 * Keeps the resumed value and resume point of a suspended CacheDirProvider.setSecondValue call and
 * re-enters it when continued.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for CacheDirProvider.setSecondValue.
public final class ResumeUE extends ContinuationImpl {
   /**
    * A slot carried across the suspension; this class never writes it.
    */
   public String value;
   public Object result;
   public int label;
   public final CacheDirProvider provider;

   public ResumeUE(CacheDirProvider provider, ContinuationImpl completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 2 becomes 0x80000002; setSecondValue gets a null
      // string and this object.
      this.label |= Integer.MIN_VALUE;
      return this.provider.setSecondValue((String)null, this);
   }
}
