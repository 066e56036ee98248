/*
 * Wraps a fixed long as a LongProvider. get returns the stored value for kind 0 and for every
 * other kind, so kind never changes the result.
 */
package app.callbacks2;

import app.values.LongProvider;

public final class LongValueHolder implements LongProvider {
   public final int kind;
   public final long value;

   public LongValueHolder(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final long get() {
      switch (this.kind) {
         case 0:
            return value;
         default:
            return value;
      }
   }
}
