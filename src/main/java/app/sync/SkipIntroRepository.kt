/*
 * Looks up the skip segments of an episode by the first colon-separated part of its id. IMDb ids
 * are sent to IntroDB. Kitsu ids are first turned into a MyAnimeList id through Kitsu's mappings,
 * kept in malIds, and then sent to AniSkip. Both paths convert times to milliseconds, drop
 * segments whose end is not after their start, and sort by start. Any exception thrown along
 * either path gives an empty list.
 */
package app.sync

import com.sysalin.tv.data.remote.api.AniSkipApi
import com.sysalin.tv.data.remote.api.IntroDbApi
import com.sysalin.tv.data.remote.api.IntroDbSegment
import com.sysalin.tv.data.remote.api.KitsuApi
import java.util.concurrent.ConcurrentHashMap

/**
 * Skip segments of an episode: IntroDB for IMDb ids ("tt123:1:2"), AniSkip for Kitsu ids
 * ("kitsu:123:4"), whose MyAnimeList id comes from Kitsu's mappings. Empty when neither knows the
 * episode.
 */
class SkipIntroRepository(
    private val introDbApi: IntroDbApi,
    private val aniSkipApi: AniSkipApi,
    private val kitsuApi: KitsuApi,
) {
    /**
     * Only successful lookups are stored, so a Kitsu id without a mapping is asked for again on
     * each call; the concurrent map allows parallel calls.
     */
    private val malIds = ConcurrentHashMap<String, Int>()

    /**
     * [videoId] is the episode's id; [season] and [episode] are used when it does not carry
     * them. [durationMs] narrows AniSkip's submissions to this episode length (0 takes all).
     */
    suspend fun getSkipSegments(videoId: String, season: Int?, episode: Int?, durationMs: Long): List<SkipSegment> {
        val parts = videoId.split(':')
        return runCatching {
            when {
                parts[0].startsWith("tt") -> {
                    // "tt123:1:2" gives season 1 and episode 2, while a bare "tt123" falls back to
                    // the parameters; if neither is present, the return leaves getSkipSegments
                    // with an empty list.
                    val s = parts.getOrNull(1)?.toIntOrNull() ?: season ?: return emptyList()
                    val e = parts.getOrNull(2)?.toIntOrNull() ?: episode ?: return emptyList()
                    introDbSegments(parts[0], s, e)
                }
                // Kitsu ids carry no season: "kitsu:123:4" asks AniSkip for episode 4 of Kitsu id
                // 123.
                parts[0] == "kitsu" && parts.size >= 2 -> {
                    val e = parts.getOrNull(2)?.toIntOrNull() ?: episode ?: return emptyList()
                    aniSkipSegments(parts[1], e, durationMs)
                }
                else -> emptyList()
            }
        }.getOrDefault(emptyList())
    }

    private suspend fun introDbSegments(imdbId: String, season: Int, episode: Int): List<SkipSegment> {
        val body = introDbApi.getSegments(imdbId, season, episode).body() ?: return emptyList()
        return listOfNotNull(
            body.intro?.let { segment("intro", it) },
            body.recap?.let { segment("recap", it) },
            body.outro?.let { segment("outro", it) },
        ).sortedBy { it.startMs }
    }

    private fun segment(type: String, segment: IntroDbSegment): SkipSegment? {
        // A millisecond field wins over its seconds field; startSec 12.5 becomes 12500, and a
        // segment lacking both is dropped.
        val start = segment.startMs ?: segment.startSec?.let { (it * 1000).toLong() } ?: return null
        val end = segment.endMs ?: segment.endSec?.let { (it * 1000).toLong() } ?: return null
        return if (end > start) SkipSegment(type, start, end) else null
    }

    private suspend fun aniSkipSegments(kitsuId: String, episode: Int, durationMs: Long): List<SkipSegment> {
        val malId = malIdOf(kitsuId) ?: return emptyList()
        // AniSkip takes the length in seconds: 1_440_000 ms is sent as 1440.0.
        val response = aniSkipApi.getSkipTimes(malId, episode, listOf("op", "ed", "mixed-op", "mixed-ed", "recap"), durationMs / 1000.0)
        val body = response.body()?.takeIf { it.found } ?: return emptyList()
        return body.results.orEmpty().map {
            SkipSegment(it.skipType, (it.interval.startTime * 1000).toLong(), (it.interval.endTime * 1000).toLong())
        }.filter { it.endMs > it.startMs }.sortedBy { it.startMs }
    }

    private suspend fun malIdOf(kitsuId: String): Int? {
        malIds[kitsuId]?.let { return it }
        val mapping = kitsuApi.getMappings(kitsuId, "myanimelist/anime").body()?.data.orEmpty()
            .firstOrNull { it.attributes?.externalSite == "myanimelist/anime" }
        // A missing or non-numeric external id gives null and is not cached.
        val malId = mapping?.attributes?.externalId?.toIntOrNull() ?: return null
        malIds[kitsuId] = malId
        return malId
    }
}
