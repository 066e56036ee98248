/*
 * Holds a timeout, a visibility flag and a Modifier for VisibilityBadge and calls it again with a
 * given Composer, returning Unit.
 */
package app.home;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityInvoker implements Function2 {
   public final long timeoutMs;
   public final boolean visible;
   public final Modifier shape;
   public final int flags;

   public VisibilityInvoker(long timeoutMs, boolean visible, Modifier shape, int flags) {
      this.timeoutMs = timeoutMs;
      this.visible = visible;
      this.shape = shape;
      this.flags = flags;
   }

   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored; the stored flags, with the low bit set, pass through
      // updateChangedFlags.
      ResetHomeLayoutEvent.VisibilityBadge(this.timeoutMs, this.visible, this.shape, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
