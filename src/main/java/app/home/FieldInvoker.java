/*
 * Holds the arguments of InfoField and calls it again with a given Composer, returning Unit.
 */
package app.home;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldInvoker implements Function2 {
   public final String title;
   public final Object key;
   public final TextStyle textStyle;
   public final long timeoutMs;
   public final float offsetX;
   public final float offsetY;

   /**
    * Only the first six arguments are kept; invoke sends a fixed flags value instead.
    */
   public FieldInvoker(String title, Object key, TextStyle textStyle, long timeoutMs, float offsetX, float offsetY, int mask) {
      this.title = title;
      this.key = key;
      this.textStyle = textStyle;
      this.timeoutMs = timeoutMs;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored, and 221185 goes through updateChangedFlags whatever mask
      // the constructor received.
      ResetHomeLayoutEvent.InfoField(this.title, this.key, this.textStyle, this.timeoutMs, this.offsetX, this.offsetY, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(221185));
      return Unit.INSTANCE;
   }
}
