/*
 * Holds the LibraryEntryInput of a suspended LibraryRepository2.removeEntry call. invokeSuspend
 * stores the resumed value, marks label as a resume and calls removeEntry again, which reads the
 * entry from here.
 */
package app.sync;

import com.sysalin.tv.domain.model.LibraryEntryInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryRemoveContinuation extends ContinuationImpl {
   public LibraryEntryInput entry;
   public int label;
   public Object result;
   public final LibraryRepository2 repository;

   public LibraryRemoveContinuation(LibraryRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.removeEntry(null, this);
   }
}
