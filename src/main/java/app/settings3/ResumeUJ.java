/*
 * Keeps the resumed value and resume point of a suspended CacheDirProvider.setRepository call and
 * re-enters that method when the coroutine continues.
 */
package app.settings3;

import com.sysalin.tv.domain.model.PluginRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for CacheDirProvider.setRepository.
public final class ResumeUJ extends ContinuationImpl {
   /**
    * A slot for the repository carried across the suspension; nothing in this class assigns it.
    */
   public PluginRepository repository;
   public Object result;
   public int label;
   public final CacheDirProvider provider;

   public ResumeUJ(CacheDirProvider provider, ContinuationImpl completion) {
      super(completion);
      this.provider = provider;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, e.g. label 1 becomes 0x80000001; setRepository then receives a
      // null repository and this object.
      this.label |= Integer.MIN_VALUE;
      return this.provider.setRepository((PluginRepository)null, this);
   }
}
