/*
 * Packs several small lambdas into one Function1 whose branch is picked by kind. Callers cast an
 * instance to the typed function they need. An argument of the wrong type throws
 * ClassCastException inside invoke.
 */
package subtitle

import app.sync3.WatchProgressSync
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateCountry
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateItem
import com.sysalin.tv.domain.model.WatchProgress
import java.util.Locale

/** Single-argument function whose behaviour is selected by [kind]. */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Always selects the progress-filter branch; the sync argument is not kept.
     */
    constructor(sync: WatchProgressSync) : this(11)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Groups "0:01:02" and "03" give "0:01:02.03".
        0 -> {
            (p1 as MatchResult).let { it.groupValues[1] + "." + it.groupValues[2] }
        }
        5 -> {
            (p1 as Long).javaClass
            Unit
        }
        9 -> {
            (p1 as Pair<String, String>).let { it.first + "=" + it.second }
        }
        11 -> {
            (p1 as Map.Entry<String, WatchProgress>).let { entry ->
                val watchProgress = entry.value
                val type = watchProgress.contentType
                val validTypes = setOf("series", "tv")
                val typeLower = type.lowercase(Locale.ROOT)
                // Keeps only series or tv progress with season and episode set and a key that
                // differs from contentId; a movie entry yields null.
                if (typeLower in validTypes && watchProgress.season != null && watchProgress.episode != null && entry.key != watchProgress.contentId) {
                    watchProgress
                } else {
                    null
                }
            }
        }
        // A null release-date list becomes an empty sequence.
        12 -> {
            ((p1 as TmdbMovieReleaseDateCountry).releaseDates ?: emptyList()).asSequence()
        }
        // A missing certification stays null rather than becoming empty.
        13 -> {
            (p1 as TmdbMovieReleaseDateItem).certification?.let { it.trim() }
        }
        16 -> {
            (p1 as String).let { it.trim() }
        }
        17 -> {
            (p1 as String).let { it.length > 0 }
        }
        else -> {
            (p1 as Byte).let { String.format("%02x", it) }
        }
    }
}
