/*
 * Wraps several small conversions in one function object; decoderId is fixed at construction, so
 * each instance always performs the same conversion. The conversions run an action, format map
 * entries or label and detail pairs, build and key episode metadata, filter and flatten Trakt
 * season episodes, or pick a Triple field for comparison. Each branch casts p1 with as, so input
 * of the wrong type throws ClassCastException.
 */
package app.codec

import dispatch.ApiRequestFactory
import app.sync.MultiLambda
import app.sync.AddonCatalogSource
import sync.Colors
import app.sync.EpisodeMetadata2
import app.sync.MetaAttemptFailure
import app.sync.SeasonPredicate
import sync.WatchedEpisodeMapper
import com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowSeasonDto
import com.sysalin.tv.domain.model.Video
import java.net.URLEncoder

class ArgumentDecoder(
    val decoderId: Int
) : Function1<Any?, Any?> {
    /**
     * The source argument is ignored; this constructor always selects the URL-encoding branch 18.
     */
    constructor(source: AddonCatalogSource) : this(
        decoderId = 18
    )

    override fun invoke(p1: Any?): Any? = when (decoderId) {
        16 -> {
            val option = p1 as ApiRequestFactory
            option.action?.invoke(); Unit
        }
        17 -> {
            val entry = p1 as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }
        18 -> {
            val (key, value) = p1 as Map.Entry<String, String>
            // URLEncoder turns spaces into "+" and a literal "+" into "%2B", so this replace only
            // rewrites spaces, e.g. "a b" becomes "a%20b".
            val encodedKey = URLEncoder.encode(key, "UTF-8").replace("+", "%20")
            encodedKey + "=" + URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        }
        19 -> {
            val entry = p1 as MetaAttemptFailure
            "${entry.label}: ${entry.detail}"
        }
        20 -> {
            val entry = p1 as Colors
            "${entry.label}: ${entry.detail}"
        }
        21 -> {
            val video = p1 as Video
            val season = video.season
            val episode = season?.let { video.episode }
            // A season of zero or less, or a missing episode, yields null instead of metadata.
            if (season != null && episode != null && season > 0) {
                val title = video.title
                // A blank id becomes null so that branch 22 falls back to a key such as "2:5".
                val id = video.id.takeUnless { it.isBlank() }
                EpisodeMetadata2(season, episode, title, id)
            } else null
        }
        22 -> {
            val option = p1 as EpisodeMetadata2
            option.id ?: "${option.season}:${option.episode}"
        }
        23 -> {
            val option = p1 as TraktSeasonDto
            (option.number ?: 0) > 0
        }
        24 -> {
            val option = p1 as TraktSeasonDto
            option.episodes.orEmpty().asSequence().map(MultiLambda(5, option))
        }
        25 -> {
            val option = p1 as TraktWatchedShowSeasonDto
            (option.number ?: 0) > 0
        }
        26 -> {
            val option = p1 as TraktWatchedShowSeasonDto
            // A null season number yields an empty sequence, since the mapper needs a concrete
            // season.
            val season = option.number
            if (season != null) {
                option.episodes.orEmpty().asSequence()
                    .filter(SeasonPredicate(0))
                    .map(WatchedEpisodeMapper(season, 0))
            } else {
                emptySequence()
            }
        }
        // The else branch takes every id not matched above, not just 29, and returns the third
        // element.
        27 -> (p1 as Triple<*, *, *>).first as Comparable<*>?
        28 -> (p1 as Triple<*, *, *>).second as Comparable<*>?
        else -> (p1 as Triple<*, *, *>).third as Comparable<*>?
    }
}
