/*
 * Immutable value holding four counts: addons, plugins, library and watch progress. equals
 * compares them in that order and returns at the first mismatch. hashCode folds them with
 * multiplier 31, and toString lists each count by name.
 */
package ui.auth;


public final class AccountConnectedStats {
   public final int addons;
   public final int plugins;
   public final int library;
   public final int watchProgress;

   public AccountConnectedStats(int addons, int plugins, int library, int watchProgress) {
      this.addons = addons;
      this.plugins = plugins;
      this.library = library;
      this.watchProgress = watchProgress;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AccountConnectedStats)) {
         return false;
      } else {
         AccountConnectedStats stats = (AccountConnectedStats)other;
         // Only another AccountConnectedStats with all four counts equal is equal; any subclass or
         // other type has already returned false above.
         if(this.addons != stats.addons) {
            return false;
         } else if(this.plugins != stats.plugins) {
            return false;
         } else if(this.library != stats.library) {
            return false;
         } else {
            return this.watchProgress == stats.watchProgress;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode of an int is the int itself, so counts 1, 2, 3, 4 give
      // ((1*31+2)*31+3)*31+4 = 31810. Large counts overflow and wrap silently, which still yields
      // a valid hash.
      int result = Integer.hashCode(this.addons) * 31;
      int withPlugins = (result + Integer.hashCode(this.plugins)) * 31;
      int withLibrary = (withPlugins + Integer.hashCode(this.library)) * 31;
      return Integer.hashCode(this.watchProgress) + withLibrary;
   }

   @Override
   public final String toString() {
      return new StringBuilder("AccountConnectedStats(addons=").append(this.addons).append(", plugins=").append(this.plugins).append(", library=").append(this.library)
              .append(", watchProgress=").append(this.watchProgress).append(")").toString();
   }
}
