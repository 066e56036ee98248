/*
 * Resume state of LibraryRepository.fetchLists, keeping a list between suspensions. Each resume
 * saves the value, flags label and re-enters fetchLists with this object.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFetchContinuation extends ContinuationImpl {
   public List lists;
   public int label;
   public Object result;
   public final LibraryRepository repository;

   public ListFetchContinuation(LibraryRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchLists(this);
   }
}
