/*
 * Stores the fixed arguments of one ResultKt.RouteTextBlock call, so a recomposition can redraw
 * the route text with the same source, style, modifier, timings, size, extras map and onClick
 * callback. invoke receives the Composer and passes every stored field back in constructor order.
 */
package app.callbacks2;

import app.codec.EntryRoute;
import app.codec.TextStyle;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.ResultKt;

import java.util.Map;

public final class BoundInvokerWithMap implements Function2 {
   public final EntryRoute source;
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
   public final Map extras;
   public final Function1 onClick;
   /**
    * padding, marginStart and marginEnd are not used for layout here. invoke passes all three in
    * the flag slots that follow the composer.
    */
   public final int padding;
   public final int marginStart;
   public final int marginEnd;

   public BoundInvokerWithMap(EntryRoute source, TextStyle style, Modifier colors, long startMillis, long endMillis, long delayMillis, long timeoutMillis, int maxCount, boolean enabled, int width, int height, Map extras, Function1 onClick, int padding, int marginStart, int marginEnd) {
      this.source = source;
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
      this.extras = extras;
      this.onClick = onClick;
      this.padding = padding;
      this.marginStart = marginStart;
      this.marginEnd = marginEnd;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // padding | 1 always sets the low bit before updateChangedFlags: for example, padding 6
      // becomes 7 and padding 7 stays 7. marginStart goes through updateChangedFlags without that
      // OR. marginEnd is passed raw.
      ResultKt.RouteTextBlock(this.source, this.style, this.colors, this.startMillis, this.endMillis, this.delayMillis, this.timeoutMillis, this.maxCount, this.enabled, this.width, this.height, this.extras, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.padding | 1), RecomposeScopeImplKt.updateChangedFlags(this.marginStart), this.marginEnd);
      return Unit.INSTANCE;
   }
}
