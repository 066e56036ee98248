/*
 * Restart callback for AuthScreenKt.StatusText holding its text and two times. invoke ORs 1 into
 * the stored flags before updateChangedFlags, so the low bit is set on every restart; for example,
 * flags 6 becomes 7.
 */
package ui.auth;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class StringTimeInvoker implements Function2 {
   public final String text;
   public final long startMillis;
   public final long endMillis;
   public final int flags;

   /**
    * flags comes first here but is passed last to StatusText.
    */
   public StringTimeInvoker(int flags, String text, long startMillis, long endMillis) {
      this.text = text;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      AuthScreenKt.StatusText(this.text, this.startMillis, this.endMillis, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
