/*
 * Fetches the next page of one rail and merges it into the owner's Success state. The page number
 * comes from the current state and the language from the TMDB settings, and both are passed to
 * loadRailPage. On an exception only that rail's loading flag is cleared, and on every exit the
 * rail's key leaves inFlight so the rail can be requested again.
 */
package app.catalog2

import app.meta.tmdb.MediaType
import app.meta.tmdb.SourceRole
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadCatalogJob(
    private val owner: TmdbEntityLoader,
    private val mediaType: MediaType,
    private val railType: SourceRole,
    private val key: String,
) {
    suspend fun invokeSuspend() {
        val stateFlow = owner.uiState
        val inFlight = owner.inFlight
        try {
            // Returning early here still runs the finally block, which releases the key.
            val source = (stateFlow.value as? Success)?.data ?: return
            val group = source.rails.firstOrNull { it.mediaType == mediaType && it.railType == railType } ?: return
            val remote = owner.config.tmdbSettings.first()
            val language = remote.language
            // A rail at currentPage 2 requests page 3.
            val page = group.currentPage + 1
            val result = owner.metaRepository.loadRailPage(
                owner.entityKind,
                owner.id,
                mediaType,
                railType,
                language,
                page,
            )
            // The merge reads state again inside update, so changes made during the network call
            // are kept rather than overwritten with the earlier snapshot.
            stateFlow.update { state ->
                val latest = (state as? Success)?.data ?: return@update state
                val current = latest.rails.firstOrNull { it.mediaType == mediaType && it.railType == railType }
                    ?: return@update state
                val combined = current.items + result.items
                val deduped = mutableListOf<MetaPreview>()
                val seen = mutableSetOf<String>()
                // The first occurrence of each id wins, with existing items ahead of new ones, so
                // [a, b] plus [b, c] becomes [a, b, c].
                for (item in combined) {
                    if (seen.add(item.id)) {
                        deduped += item
                    }
                }
                Success(
                    TmdbEntityLoader.updateRail(
                        latest,
                        mediaType,
                        railType,
                    ) { rail ->
                        rail.copy(items = deduped, currentPage = page, hasMore = result.hasMore, isLoading = false)
                    }
                )
            }
        } catch (e: Exception) {
            // On failure only clear the loading flag of the affected rail.
            val current = (stateFlow.value as? Success)?.data ?: return
            val updatedRails = current.rails.map { rail ->
                if (rail.mediaType == mediaType && rail.railType == railType) rail.copy(isLoading = false) else rail
            }
            stateFlow.value = Success(current.copy(rails = updatedRails))
        } finally {
            inFlight.remove(key)
        }
    }
}
