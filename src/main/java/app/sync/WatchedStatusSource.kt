package app.sync

import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * What the signed-in account has watched on Trakt: the watched movies, and the shows whose aired
 * episodes are all watched, each by its normalized ids.
 */
class WatchedStatusSource(
    private val api: TraktApi,
    private val traktClient: TraktClient,
) {
    /** Normalized ids of the watched movies. */
    val primaryState = MutableStateFlow<Set<String>>(emptySet())

    /** Normalized ids of the fully watched shows. */
    val secondaryState = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Reads the watched movies again, and the progress of the show [id] (or [altId] when Trakt
     * does not know [id]). Nothing changes while signed out or when Trakt refuses.
     */
    suspend fun refresh(id: String, altId: String?) {
        val movies = traktClient.execute { api.getWatchedMovies(it) } ?: return
        if (movies.isSuccessful) primaryState.value = movies.body().orEmpty().flatMap { idsOf(it.movie?.ids) }.toSet()
        for (showId in listOfNotNull(id, altId?.takeIf { it.isNotBlank() && it != id })) {
            val response = traktClient.execute { api.getShowProgress(it, showId) } ?: return
            val progress = response.body()
            if (!response.isSuccessful || progress == null) continue
            val aired = progress.aired ?: 0
            val watched = aired > 0 && (progress.completed ?: 0) >= aired
            secondaryState.update { if (watched) it + normalizeId(showId) else it - normalizeId(showId) }
            return
        }
    }

    private fun idsOf(ids: TraktIdsDto?): List<String> =
        listOfNotNull(ids?.imdb, ids?.trakt?.let { "trakt:$it" }, ids?.tmdb?.let { "tmdb:$it" }).map(::normalizeId)

    companion object {
        /** An id as the watched sets keep it: trimmed and in lower case. */
        fun normalizeId(id: String): String = id.trim().lowercase()
    }
}
