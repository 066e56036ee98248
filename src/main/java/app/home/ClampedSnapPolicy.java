/*
 * A BringIntoViewSpec that scrolls an item to a fixed pixel inset from the start, reusing the
 * animation spec of a base spec.
 */
package app.home;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class ClampedSnapPolicy implements BringIntoViewSpec {
   public final AnimationSpec spec;
   public final int inset;

   public ClampedSnapPolicy(BringIntoViewSpec base, int inset) {
      this.inset = inset;
      // Only the animation spec is read from base; base itself is not kept.
      this.spec = base.getScrollAnimationSpec();
   }

   // Keeps the item at the inset, unless it fits but would then cross the far edge.
   public final float calculateScrollDistance(float offset, float size, float containerSize) {
      float distance = Math.abs(size);
      boolean fits;
      if (distance <= containerSize) {
         fits = true;
      } else {
         fits = false;
      }

      // Example with inset 50 and container 1000: size 200 gives distance 50, so offset minus 50;
      // size 980 gives 1000 minus 980, which is 20; size 1200 does not fit and uses 50.
      if (fits && containerSize - (float)this.inset < distance) {
         distance = containerSize - distance;
      } else {
         distance = (float)this.inset;
      }

      return offset - distance;
   }

   public final AnimationSpec getScrollAnimationSpec() {
      return this.spec;
   }
}
