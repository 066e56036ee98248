/*
 * Immutable width and height pair for a catalog card, compared by value.
 */
package app.home;

import app.compose.LoweredCalls;

public final class CatalogCardMetrics {
   public final float width;
   public final float height;

   public CatalogCardMetrics(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CatalogCardMetrics) {
            CatalogCardMetrics metrics = (CatalogCardMetrics)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with Float.hashCode below.
            if (Float.compare(this.width, metrics.width) == 0 && Float.compare(this.height, metrics.height) == 0) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the width hash plus the height hash, so swapping width and height
      // usually changes it.
      int result = Float.hashCode(this.width) * 31;
      return Float.hashCode(this.height) + result;
   }

   @Override
   public final String toString() {
      return "ModernCatalogCardMetrics(width=" + LoweredCalls.Dp_toString(this.width) + ", height=" + LoweredCalls.Dp_toString(this.height) + ")";
   }
}
