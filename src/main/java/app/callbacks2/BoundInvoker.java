/*
 * Stores the fixed arguments of one ResultKt.TextBlock call so the call can be replayed later as a
 * two-argument function. The constructor copies twelve values into final fields. invoke takes a
 * Composer and repeats the call with those fields, so every rerun uses the same text, style,
 * modifier, timing, count, enabled and size values as the first run.
 */
package app.callbacks2;

import app.codec.TextStyle;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.ResultKt;

public final class BoundInvoker implements Function2 {
   public final String name;
   public final TextStyle style;
   public final Modifier colors;
   public final long startMillis;
   public final long endMillis;
   public final long delayMillis;
   public final long timeoutMillis;
   public final int maxCount;
   public final boolean enabled;
   public final int width;
   public final int height;
   public final int flags;

   public BoundInvoker(String name, TextStyle style, Modifier colors, long startMillis, long endMillis, long delayMillis, long timeoutMillis, int maxCount, boolean enabled, int width, int height, int unused, int flags) {
      this.name = name;
      this.style = style;
      this.colors = colors;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
      this.delayMillis = delayMillis;
      this.timeoutMillis = timeoutMillis;
      this.maxCount = maxCount;
      this.enabled = enabled;
      this.width = width;
      this.height = height;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument is cast to Composer and the second is not read. The change flags always
      // come from updateChangedFlags(1), and the stored flags value goes in the last slot. Unit is
      // returned because Function2 must return an Object.
      ResultKt.TextBlock(this.name, this.style, this.colors, this.startMillis, this.endMillis, this.delayMillis, this.timeoutMillis, this.maxCount, this.enabled, this.width, this.height, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
      return Unit.INSTANCE;
   }
}
