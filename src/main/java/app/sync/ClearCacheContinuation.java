/*
 * Holds only the step label and resumed value of LibraryRepository2.clearCache. On resume it
 * stores the value and calls clearCache again with itself, so the method picks up at its saved
 * step.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCacheContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LibraryRepository2 repository;

   public ClearCacheContinuation(LibraryRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.clearCache(this);
   }
}
