/*
 * Orders entries so that matches come first, for sorting with a stable sort, where equal entries
 * keep their order.
 */
package app.catalog

import com.sysalin.tv.data.remote.api.TmdbRecommendationResult
import java.util.Comparator
import java.util.Locale

// Sorts entries matching the query first; mode 0 compares strings, any other mode TMDB results.
class LanguageComparator(
    private val query: String,
    private val mode: Int
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return if (mode == 0) {
            // Arguments are swapped so that a matching a against a non-matching b gives -1;
            // entries are lowercased but the query is not, so only a lowercase query can match.
            compareValues(
                (b as String).lowercase(Locale.ROOT).startsWith(query, false),
                (a as String).lowercase(Locale.ROOT).startsWith(query, false)
            )
        } else {
            // A null originalLanguage counts as no match.
            compareValues(
                (b as TmdbRecommendationResult).originalLanguage?.equals(query, ignoreCase = true) == true,
                (a as TmdbRecommendationResult).originalLanguage?.equals(query, ignoreCase = true) == true
            )
        }
    }
}
