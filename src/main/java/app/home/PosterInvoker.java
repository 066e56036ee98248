/*
 * Holds a DisplayHolder row, an animation duration, a Modifier, an index range and two size
 * providers for PosterStrip, and calls it again with a given Composer, returning Unit.
 */
package app.home;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PosterInvoker implements Function2 {
   public final DisplayHolder row;
   public final long animationDuration;
   public final Modifier shape;
   public final int startIndex;
   public final int endIndex;
   public final Function0 widthProvider;
   public final Function0 heightProvider;

   /**
    * Only the first seven arguments are kept; invoke sends a fixed flags value instead of mask.
    */
   public PosterInvoker(DisplayHolder row, long animationDuration, Modifier shape, int startIndex, int endIndex, Function0 widthProvider, Function0 heightProvider, int mask) {
      this.row = row;
      this.animationDuration = animationDuration;
      this.shape = shape;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.widthProvider = widthProvider;
      this.heightProvider = heightProvider;
   }

   public final Object invoke(Object composer, Object changed) {
      // The changed argument is ignored, and 196609 goes through updateChangedFlags on every call.
      ResetHomeLayoutEvent.PosterStrip(this.row, this.animationDuration, this.shape, this.startIndex, this.endIndex, this.widthProvider, this.heightProvider, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(196609));
      return Unit.INSTANCE;
   }
}
