/*
 * Keeps the resumed value and resume point of a suspended CacheDirProvider.setValues call and
 * re-enters it when continued.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for CacheDirProvider.setValues.
public final class ResumeUG extends ContinuationImpl {
   /**
    * firstValue and secondValue are slots carried across the suspension; nothing in this class
    * writes them.
    */
   public String firstValue;
   public String secondValue;
   public Object result;
   public int label;
   public final CacheDirProvider provider;

   public ResumeUG(CacheDirProvider provider, ContinuationImpl completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 1 becomes 0x80000001; setValues receives two null
      // strings.
      this.label |= Integer.MIN_VALUE;
      return this.provider.setValues((String)null, (String)null, this);
   }
}
