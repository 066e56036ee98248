/*
 * Holds a HeroPreview and two booleans and calls HeroItem again with a given Composer, returning
 * Unit.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemInvoker implements Function2 {
   public final HeroPreview item;
   public final boolean selected;
   public final boolean focused;
   public final int flags;

   public ItemInvoker(HeroPreview item, boolean selected, boolean focused, int flags) {
      this.item = item;
      this.selected = selected;
      this.focused = focused;
      this.flags = flags;
   }

   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored; the stored flags, with the low bit set, go through
      // updateChangedFlags.
      ResetHomeLayoutEvent.HeroItem(this.item, this.selected, this.focused, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
