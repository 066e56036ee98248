/*
 * Click handler that acts on a packed color value. Type 0 sends onValue a SubtitleTextColor built
 * from the color's ARGB int. Type 1 sends the color boxed. Any other type calls createShader on
 * the stored Brush with the value.
 */
package app.player2;

import androidx.compose.ui.graphics.Brush;
import app.compose.LoweredCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * type decides how onValue is cast: 0 and 1 need a Function1, and any other type needs a Brush.
 * A mismatch throws ClassCastException.
 */
public final class SubtitleSelectAction implements Function0 {
   public final int type;
   public final Object onValue;
   public final long value;

   public SubtitleSelectAction(Object target, long value, int type) {
      this.type = type;
      this.onValue = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         // The color is converted to an ARGB int at click time, not at construction.
         case 0:
            ((Function1) this.onValue).invoke(new SubtitleTextColor(LoweredCalls.toArgb(this.value)));
            return Unit.INSTANCE;
         // The value is boxed back into a color object, so the callback receives the color rather
         // than a raw long.
         case 1:
            ((Function1) this.onValue).invoke(LoweredCalls.Color_box(this.value));
            return Unit.INSTANCE;
         default:
            // Here onValue is treated as a Brush, not a callback.
            Brush shape = (Brush) this.onValue;
            // This is the only branch that returns something other than Unit.INSTANCE: it returns
            // whatever createShader produces.
            return app.compose.LoweredCallsPlayer.createShader(shape, this.value);
      }
   }
}
