/*
 * Immutable holder of four watched totals. Its equality, hashing and text form are each based on
 * all four fields.
 */
package app.sync;

public final class TraktCachedStats {
   public final int moviesWatched;
   public final int showsWatched;
   public final int episodesWatched;
   public final int totalWatchedHours;

   public TraktCachedStats(int moviesWatched, int showsWatched, int episodesWatched, int totalWatchedHours) {
      this.moviesWatched = moviesWatched;
      this.showsWatched = showsWatched;
      this.episodesWatched = episodesWatched;
      this.totalWatchedHours = totalWatchedHours;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true, and null or another type fails the instanceof check. The
      // fields are then compared in declaration order, stopping at the first difference.
      if(this == other) {
         return true;
      } else if(!(other instanceof TraktCachedStats)) {
         return false;
      } else {
         TraktCachedStats stats = (TraktCachedStats)other;
         if(this.moviesWatched != stats.moviesWatched) {
            return false;
         } else if(this.showsWatched != stats.showsWatched) {
            return false;
         } else if(this.episodesWatched != stats.episodesWatched) {
            return false;
         } else {
            return this.totalWatchedHours == stats.totalWatchedHours;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is a 31-based polynomial over the fields, where Integer.hashCode returns the int
      // itself. For (1, 2, 3, 4) it gives ((1*31 + 2)*31 + 3)*31 + 4 = 31810; large values wrap
      // silently in int arithmetic.
      int hash = Integer.hashCode(this.moviesWatched) * 31;
      int withShows = (hash + Integer.hashCode(this.showsWatched)) * 31;
      int withEpisodes = (withShows + Integer.hashCode(this.episodesWatched)) * 31;
      return Integer.hashCode(this.totalWatchedHours) + withEpisodes;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TraktCachedStats(moviesWatched=").append(this.moviesWatched).append(", showsWatched=").append(this.showsWatched).append(", episodesWatched=").append(this.episodesWatched).append(", totalWatchedHours=").append(this.totalWatchedHours).append(")").toString();
   }
}
