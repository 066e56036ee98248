package app.sync;

/**
 * Immutable poll state carrying an interval in seconds. Two instances are equal exactly when their
 * intervals match, so new SlowDown(5) equals another new SlowDown(5).
 */
public final class SlowDown implements DevicePollState {
   public final int pollIntervalSeconds;

   public SlowDown(int pollIntervalSeconds) {
      this.pollIntervalSeconds = pollIntervalSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SlowDown) {
            SlowDown slowDown = (SlowDown)other;
            if(this.pollIntervalSeconds == slowDown.pollIntervalSeconds) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so an interval of 5 hashes to 5; equal intervals
      // give equal hashes.
      return Integer.hashCode(this.pollIntervalSeconds);
   }

   @Override
   public final String toString() {
      return "SlowDown(pollIntervalSeconds=" + this.pollIntervalSeconds + ")";
   }
}
