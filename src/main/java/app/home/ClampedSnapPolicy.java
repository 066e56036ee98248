package app.home;

import app.motion.j_2;
import y.c_2;

public final class ClampedSnapPolicy implements c_2 {
   public final j_2 spec;
   public final int inset;

   /**
    * base.b() is called once here, so b() always returns that first result.
    */
   public ClampedSnapPolicy(c_2 base, int inset) {
      this.inset = inset;
      this.spec = base.b();
   }

   // Keeps the item at the inset, unless it fits but would then cross the far edge.
   public final float a(float offset, float size, float containerSize) {
      float distance = Math.abs(size);
      boolean fits;
      if (distance <= containerSize) {
         fits = true;
      } else {
         fits = false;
      }

      // Example with container 100 and inset 16: size 90 fits and 84 < 90, so the shift is 10.
      // Size 50 or 120 shifts by 16.
      if (fits && containerSize - (float)this.inset < distance) {
         distance = containerSize - distance;
      } else {
         distance = (float)this.inset;
      }

      return offset - distance;
   }

   public final j_2 b() {
      return this.spec;
   }
}
