/*
 * Saves the LibraryEntryInput of a suspended LibraryRepository.addEntry call so the entry survives
 * suspension. invokeSuspend records the resumed value, sets the sign bit of label and calls
 * addEntry again with this object.
 */
package app.sync;

import com.sysalin.tv.domain.model.LibraryEntryInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryAddContinuation extends ContinuationImpl {
   public LibraryEntryInput entry;
   public int label;
   public Object result;
   public final LibraryRepository repository;

   public LibraryAddContinuation(LibraryRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.addEntry(null, this);
   }
}
