/*
 * Provides one Comparator whose order field, fixed at construction, selects among many sort rules
 * for library entries, episode videos, network addresses, ranked items, addons and plugins, map
 * entries and pairs, TMDB credits and collection parts, and watch progress. compare casts both
 * arguments to the type its case expects, so a comparator built for one order must only receive
 * that type, or a ClassCastException follows. Most cases delegate to Kotlin's compareValues, which
 * treats null as smaller than any non-null value. Descending orders swap the two arguments instead
 * of negating the result.
 */
package app.library;

import app.rank.Ranked;
import app.util.HashCombiner;
import com.sysalin.tv.data.remote.api.TmdbCollectionPart;
import com.sysalin.tv.data.remote.api.TmdbPersonCreditCast;
import com.sysalin.tv.data.remote.api.TmdbPersonCreditCrew;
import com.sysalin.tv.data.remote.supabase.SupabaseAddon;
import com.sysalin.tv.data.remote.supabase.SupabasePlugin;
import com.sysalin.tv.domain.model.LibraryEntry;
import com.sysalin.tv.domain.model.Video;
import com.sysalin.tv.domain.model.WatchProgress;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

// Each order index selects a different sort key and direction.
public final class EntryComparator implements Comparator {
    /**
     * Read on every compare call. Values of 24 and above, and negative values, all fall to the
     * default branch.
     */
    public final int order;

    public EntryComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Shared scratch variables for the name and key cases. Case 19 also reuses lowerCase2 for
        // the second release date.
        String lowerCase;
        String lowerCase2;
        switch (this.order) {
            case 0:
                // Ascending by listedAt. compareValues places a null listedAt ahead of any
                // non-null one.
                return ComparisonsKt.compareValues(((LibraryEntry) obj).getListedAt(), ((LibraryEntry) obj2).getListedAt());
            case 1:
                LibraryEntry libraryEntry = (LibraryEntry) obj;
                String name = libraryEntry.getName();
                // A blank name, meaning empty or only whitespace, falls back to the id. For
                // example, an entry named with two spaces and an id of tt1 is keyed by tt1.
                if (StringsKt.isBlank(name)) {
                    name = libraryEntry.getId();
                }
                Locale locale = Locale.ROOT;
                // Both keys pass through HashCombiner.toLowerCaseChecked with Locale.ROOT before
                // compareValues sees them.
                lowerCase = HashCombiner.toLowerCaseChecked(locale, "ROOT", name, locale, "toLowerCase(...)");
                LibraryEntry libraryEntry2 = (LibraryEntry) obj2;
                String name2 = libraryEntry2.getName();
                if (StringsKt.isBlank(name2)) {
                    name2 = libraryEntry2.getId();
                }
                lowerCase2 = HashCombiner.toLowerCaseChecked(locale, "ROOT", name2, locale, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 2:
                // Same key as case 0 but with the arguments swapped, so the newest listing comes
                // first.
                return ComparisonsKt.compareValues(((LibraryEntry) obj2).getListedAt(), ((LibraryEntry) obj).getListedAt());
            case 3:
                // Mirror of case 1. Reading obj2 first reverses the name order.
                LibraryEntry libraryEntry3 = (LibraryEntry) obj2;
                String name3 = libraryEntry3.getName();
                if (StringsKt.isBlank(name3)) {
                    name3 = libraryEntry3.getId();
                }
                Locale locale2 = Locale.ROOT;
                lowerCase = HashCombiner.toLowerCaseChecked(locale2, "ROOT", name3, locale2, "toLowerCase(...)");
                LibraryEntry libraryEntry4 = (LibraryEntry) obj;
                String name4 = libraryEntry4.getName();
                if (StringsKt.isBlank(name4)) {
                    name4 = libraryEntry4.getId();
                }
                lowerCase2 = HashCombiner.toLowerCaseChecked(locale2, "ROOT", name4, locale2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 4:
                // Map keys get the same Locale.ROOT conversion as entry names before they are
                // compared in ascending order.
                Map.Entry entry = (Map.Entry) obj;
                String str = (String) entry.getKey();
                Locale locale3 = Locale.ROOT;
                lowerCase = HashCombiner.toLowerCaseChecked(locale3, "ROOT", str, locale3, "toLowerCase(...)");
                Map.Entry entry2 = (Map.Entry) obj2;
                String str2 = (String) entry2.getKey();
                lowerCase2 = HashCombiner.toLowerCaseChecked(locale3, "ROOT", str2, locale3, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 5:
                // Descending by the raw key with no conversion, because the entries are swapped.
                return ComparisonsKt.compareValues((String) ((Map.Entry) obj2).getKey(), (String) ((Map.Entry) obj).getKey());
            case 6:
                // A missing season is replaced by Integer.MAX_VALUE, so videos without a season
                // sort after every numbered one. For example, seasons 2, null and 1 sort as 1, 2,
                // null.
                Integer num = Integer.MAX_VALUE;
                Integer n = ((Video) obj).getSeason();
                if (n == null) {
                    n = num;
                }
                Integer num2 = ((Video) obj2).getSeason();
                if (num2 != null) {
                    num = num2;
                }
                return ComparisonsKt.compareValues(n, num);
            // Same rule as case 6.
            case 7:
                Integer num3 = Integer.MAX_VALUE;
                Integer n2 = ((Video) obj).getSeason();
                if (n2 == null) {
                    n2 = num3;
                }
                Integer num4 = ((Video) obj2).getSeason();
                if (num4 != null) {
                    num3 = num4;
                }
                return ComparisonsKt.compareValues(n2, num3);
            case 8:
                // Episodes use the same scheme: a null episode becomes Integer.MAX_VALUE and sorts
                // last. Case 9 repeats this rule.
                Integer num5 = Integer.MAX_VALUE;
                Integer e = ((Video) obj).getEpisode();
                if (e == null) {
                    e = num5;
                }
                Integer num6 = ((Video) obj2).getEpisode();
                if (num6 != null) {
                    num5 = num6;
                }
                return ComparisonsKt.compareValues(e, num5);
            case 9:
                Integer num7 = Integer.MAX_VALUE;
                Integer e2 = ((Video) obj).getEpisode();
                if (e2 == null) {
                    e2 = num7;
                }
                Integer num8 = ((Video) obj2).getEpisode();
                if (num8 != null) {
                    num7 = num8;
                }
                return ComparisonsKt.compareValues(e2, num7);
            case 10:
                // IPv4 addresses sort before all others.
                int i = 0;
                int n3 = ((InetAddress) obj) instanceof Inet4Address ? 0 : 1;
                if (!(((InetAddress) obj2) instanceof Inet4Address)) {
                    i = 1;
                }
                return ComparisonsKt.compareValues(n3, i);
            case 11:
                // Natural ordering. Both arguments must implement Comparable, and a null obj
                // throws a NullPointerException.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 12:
                // Ascending by rank, so the smallest rank comes first.
                return ComparisonsKt.compareValues(((Ranked) obj).rank, ((Ranked) obj2).rank);
            case 13:
                // Addons here, and plugins in case 14, sort by ascending sortOrder.
                return ComparisonsKt.compareValues(((SupabaseAddon) obj).getSortOrder(), ((SupabaseAddon) obj2).getSortOrder());
            case 14:
                return ComparisonsKt.compareValues(((SupabasePlugin) obj).getSortOrder(), ((SupabasePlugin) obj2).getSortOrder());
            case 15:
                // Case-sensitive ascending order by the pair's first string. Case 16 applies the
                // same rule to map entry keys.
                return ComparisonsKt.compareValues((String) ((Pair) obj).getFirst(), (String) ((Pair) obj2).getFirst());
            case 16:
                return ComparisonsKt.compareValues((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            case 17:
                // Most recent lastWatched first, because the pair's second value is read from obj2
                // before obj. Case 18 does the same for map entry values.
                return ComparisonsKt.compareValues(((WatchProgress) ((Pair) obj2).getSecond()).getLastWatched(), ((WatchProgress) ((Pair) obj).getSecond()).getLastWatched());
            case 18:
                return ComparisonsKt.compareValues(((WatchProgress) ((Map.Entry) obj2).getValue()).getLastWatched(), ((WatchProgress) ((Map.Entry) obj).getValue()).getLastWatched());
            case 19:
                // A missing release date becomes 9999, which string comparison places after dates
                // such as 2010-05-01. Dates are compared as text and are not parsed.
                String releaseDate = ((TmdbCollectionPart) obj).getReleaseDate();
                if (releaseDate == null) {
                    releaseDate = "9999";
                }
                String releaseDate2 = ((TmdbCollectionPart) obj2).getReleaseDate();
                if (releaseDate2 != null) {
                    lowerCase2 = releaseDate2;
                } else {
                    lowerCase2 = "9999";
                }
                return ComparisonsKt.compareValues(releaseDate, lowerCase2);
            case 20:
                // Highest vote average first. A null average counts as 0.0, so a credit rated 7.5
                // comes before one with no rating. Cases 21 to 23 apply the same rule to cast or
                // crew credits.
                Double voteAverage = ((TmdbPersonCreditCast) obj2).getVoteAverage();
                double dDoubleValue = voteAverage != null ? voteAverage.doubleValue() : 0.0d;
                Double voteAverage2 = ((TmdbPersonCreditCast) obj).getVoteAverage();
                return ComparisonsKt.compareValues(dDoubleValue, voteAverage2 != null ? voteAverage2.doubleValue() : 0.0d);
            case 21:
                Double voteAverage3 = ((TmdbPersonCreditCrew) obj2).getVoteAverage();
                double dDoubleValue2 = voteAverage3 != null ? voteAverage3.doubleValue() : 0.0d;
                Double voteAverage4 = ((TmdbPersonCreditCrew) obj).getVoteAverage();
                return ComparisonsKt.compareValues(dDoubleValue2, voteAverage4 != null ? voteAverage4.doubleValue() : 0.0d);
            case 22:
                Double voteAverage5 = ((TmdbPersonCreditCast) obj2).getVoteAverage();
                double dDoubleValue3 = voteAverage5 != null ? voteAverage5.doubleValue() : 0.0d;
                Double voteAverage6 = ((TmdbPersonCreditCast) obj).getVoteAverage();
                return ComparisonsKt.compareValues(dDoubleValue3, voteAverage6 != null ? voteAverage6.doubleValue() : 0.0d);
            case 23:
                Double voteAverage7 = ((TmdbPersonCreditCrew) obj2).getVoteAverage();
                double dDoubleValue4 = voteAverage7 != null ? voteAverage7.doubleValue() : 0.0d;
                Double voteAverage8 = ((TmdbPersonCreditCrew) obj).getVoteAverage();
                return ComparisonsKt.compareValues(dDoubleValue4, voteAverage8 != null ? voteAverage8.doubleValue() : 0.0d);
            case 24:
                // Newest lastWatched first. The default branch repeats this rule for every order
                // not matched above.
                return ComparisonsKt.compareValues(((WatchProgress) obj2).getLastWatched(), ((WatchProgress) obj).getLastWatched());
            default:
                return ComparisonsKt.compareValues(((WatchProgress) obj2).getLastWatched(), ((WatchProgress) obj).getLastWatched());
        }
    }
}
