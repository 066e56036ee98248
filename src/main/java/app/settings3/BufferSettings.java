/*
 * Immutable holder of seven playback buffer values with value-based equality, a hash consistent
 * with it, and a readable string form.
 */
package app.settings3;


public final class BufferSettings {
   public final int backBufferDurationMs;
   public final int bufferForPlaybackAfterRebufferMs;
   public final int bufferForPlaybackMs;
   public final int maxBufferMs;
   public final int minBufferMs;
   public final boolean retainBackBufferFromKeyframe;
   public final int targetBufferSizeMb;

   /**
    * No range checks are made, so zero or negative sizes are stored as given;
    * retainBackBufferFromKeyframe is the third parameter although equals, hashCode and toString
    * handle it last, so positional callers must follow this parameter order.
    */
   public BufferSettings(int minBufferMs, int maxBufferMs, boolean retainBackBufferFromKeyframe, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferSizeMb, int backBufferDurationMs) {
      this.minBufferMs = minBufferMs;
      this.maxBufferMs = maxBufferMs;
      this.bufferForPlaybackMs = bufferForPlaybackMs;
      this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
      this.targetBufferSizeMb = targetBufferSizeMb;
      this.backBufferDurationMs = backBufferDurationMs;
      this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BufferSettings)) {
         return false;
      } else {
         BufferSettings settings = (BufferSettings)other;
         // Fields are compared in the same order hashCode folds them; the first difference returns
         // false and the boolean is checked last.
         if(this.minBufferMs != settings.minBufferMs) {
            return false;
         }

         if(this.maxBufferMs != settings.maxBufferMs) {
            return false;
         }

         if(this.bufferForPlaybackMs != settings.bufferForPlaybackMs) {
            return false;
         }

         if(this.bufferForPlaybackAfterRebufferMs != settings.bufferForPlaybackAfterRebufferMs) {
            return false;
         }

         if(this.targetBufferSizeMb != settings.targetBufferSizeMb) {
            return false;
         }

         if(this.backBufferDurationMs != settings.backBufferDurationMs) {
            return false;
         }

         return this.retainBackBufferFromKeyframe == settings.retainBackBufferFromKeyframe;
      }
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running total by 31 before adding the next field, wrapping
      // silently on overflow. Example: all ints 0 with false stays 0 through every step, then adds
      // Boolean.hashCode(false), 1237, giving 1237; with true it gives 1231.
      int hash = Integer.hashCode(this.minBufferMs) * 31;
      int withMax = (hash + Integer.hashCode(this.maxBufferMs)) * 31;
      int withPlayback = (withMax + Integer.hashCode(this.bufferForPlaybackMs)) * 31;
      int withRebuffer = (withPlayback + Integer.hashCode(this.bufferForPlaybackAfterRebufferMs)) * 31;
      int withTarget = (withRebuffer + Integer.hashCode(this.targetBufferSizeMb)) * 31;
      int withBackBuffer = (withTarget + Integer.hashCode(this.backBufferDurationMs)) * 31;
      return Boolean.hashCode(this.retainBackBufferFromKeyframe) + withBackBuffer;
   }

   @Override
   public final String toString() {
      // Fields appear in the equals order rather than constructor order, each as name=value, e.g.
      // BufferSettings(minBufferMs=0, ..., retainBackBufferFromKeyframe=false).
      StringBuilder builder = new StringBuilder("BufferSettings(minBufferMs=").append(this.minBufferMs).append(", maxBufferMs=").append(this.maxBufferMs).append(", bufferForPlaybackMs=");
      builder.append(this.bufferForPlaybackMs).append(", bufferForPlaybackAfterRebufferMs=").append(this.bufferForPlaybackAfterRebufferMs).append(", targetBufferSizeMb=");
      builder.append(this.targetBufferSizeMb).append(", backBufferDurationMs=").append(this.backBufferDurationMs).append(", retainBackBufferFromKeyframe=");
      builder.append(this.retainBackBufferFromKeyframe);
      builder.append(")");
      return builder.toString();
   }
}
