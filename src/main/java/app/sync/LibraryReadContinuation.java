/*
 * Resume state for LibraryRepository.readLibrary, keeping a Retrofit Response between suspensions.
 * On resume the result is saved, label is flagged and readLibrary continues from its stored step.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import retrofit2.Response;

public final class LibraryReadContinuation extends ContinuationImpl {
   public Response response;
   public int label;
   public Object result;
   public final LibraryRepository repository;

   public LibraryReadContinuation(LibraryRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.readLibrary(this);
   }
}
