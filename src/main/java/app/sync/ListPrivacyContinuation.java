/*
 * Saves three strings and a TraktListPrivacy of a suspended LibraryRepository2.updateList call.
 */
package app.sync;

import com.sysalin.tv.domain.model.TraktListPrivacy;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListPrivacyContinuation extends ContinuationImpl {
   public String firstValue;
   public String secondValue;
   public String thirdValue;
   public TraktListPrivacy privacy;
   public int label;
   public Object result;
   public final LibraryRepository2 repository;

   public ListPrivacyContinuation(LibraryRepository2 repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // On a resume the four null arguments are not the inputs: updateList sees the flagged label
      // and reads them from the fields above.
      return this.repository.updateList(null, null, null, null, this);
   }
}
