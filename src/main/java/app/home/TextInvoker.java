/*
 * Holds the title, subtitle, text style and duration for InfoText and calls it again with a given
 * Composer, returning Unit.
 */
package app.home;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
   public final String title;
   public final String subtitle;
   public final TextStyle textStyle;
   public final long duration;
   private final int mask;

   public TextInvoker(String title, String subtitle, TextStyle textStyle, long duration, int mask) {
      this.title = title;
      this.subtitle = subtitle;
      this.textStyle = textStyle;
      this.duration = duration;
      this.mask = mask;
   }

   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored; the stored mask, with its low bit set, goes through
      // updateChangedFlags.
      ResetHomeLayoutEvent.InfoText(this.title, this.subtitle, this.textStyle, this.duration, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
      return Unit.INSTANCE;
   }
}
