/*
 * Resume state for CompanyClickHandler.loadPlaylist. It saves a string, a list and two kotlinx
 * MutexImpl references across suspensions; invokeSuspend stores the result, flags label and calls
 * loadPlaylist again with this object.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class PlaylistContinuation extends ContinuationImpl {
   public String value;
   public MutexImpl guard;
   public List list;
   public MutexImpl nestedGuard;
   public int label;
   public Object result;
   public final CompanyClickHandler handler;

   public PlaylistContinuation(CompanyClickHandler handler, ContinuationImpl completion) {
      super(completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.handler.loadPlaylist(null, this);
   }
}
