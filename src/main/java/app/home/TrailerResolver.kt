package app.home

import app.trailer.TrailerPlaybackSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ──────────────────────────────────────────────────────────
// Trailer preloading
// ──────────────────────────────────────────────────────────

/**
 * Manages trailer stream resolution for a preview item.
 *
 * Flow:
 *   1. Resolve the TMDB ID (via TmdbService)
 *   2. Fetch trailer playback info from TrailerService
 *   3. If no URL returned, try YouTube ID as fallback
 *   4. Store result in scroll states, or add to failedCatalogKeys
 */
class TrailerResolver(
    private val viewModel: HomeViewModel,
    private val itemId: String,
    private val apiKey: String,
    private val applee: String,
    private val language: String,
    private val requestId: Long,
    private val videoId: String?,
) {

    suspend fun resolve() {
        val trailerService = viewModel.trailerService

        // Step 1: Resolve TMDB ID
        val tmdbId = try {
            // A failed TMDB lookup is swallowed. Playback info is still requested with a null id.
            viewModel.tmdbService.resolveTmdbId(itemId, apiKey)
        } catch (_: Exception) {
            null
        }

        // Step 2: Fetch trailer playback info
        val trailerLanguage = ResetHomeLayoutEvent.resolveTrailerLanguage(viewModel, language)
        val trailerInfo = withContext(Dispatchers.IO) {
            trailerService.getTrailerPlaybackInfo(applee, trailerLanguage, tmdbId, apiKey)
        }

        // Guard: valid active request
        if (
            viewModel.lastRequestedContentId != itemId ||
            viewModel.lastRequestTime != requestId
        ) {
            // The fetch finished after another item or a newer request took over. Its result is
            // dropped so stale URLs never overwrite current state.
            viewModel.activeTrailerRequests.remove(itemId)
            return
        }

        // Step 3: If we got a valid source, store and return
        val trailerUrl = trailerInfo?.videoUrl
        // A blank URL counts as no result and moves on to the YouTube fallback.
        if (trailerInfo != null && !trailerUrl.isNullOrBlank()) {
            storeSource(trailerInfo)
            viewModel.activeTrailerRequests.remove(itemId)
            return
        }

        // Step 4: Fallback to direct YouTube ID
        val fallbackInfo = if (videoId != null) {
            val youtubeUrl = "https://www.youtube.com/watch?v=$videoId"
            val fallbackLanguage = ResetHomeLayoutEvent.resolveTrailerLanguage(viewModel, language)
            withContext(Dispatchers.IO) {
                trailerService.getTrailerPlaybackInfoFromUrl(youtubeUrl, applee, fallbackLanguage)
            }
        } else {
            null
        }

        if (fallbackInfo != null && !fallbackInfo.videoUrl.isNullOrBlank()) {
            storeSource(fallbackInfo)
        } else {
            // Both attempts failed: mark as failed
            viewModel.failedCatalogKeys.add(itemId)
            viewModel.catalogScrollState.remove(itemId)
            viewModel.continueWatchingScrollState.remove(itemId)
        }

        // The request entry is cleared on every completed path, so the item can be requested
        // again.
        viewModel.activeTrailerRequests.remove(itemId)
    }

    private fun storeSource(source: TrailerPlaybackSource) {
        val vUrl = source.videoUrl
        val aUrl = source.audioUrl

        if (viewModel.catalogScrollState[itemId] != vUrl) {
            viewModel.catalogScrollState[itemId] = vUrl
        }
        // A blank audio URL is treated like a missing one.
        if (!aUrl.isNullOrBlank()) {
            if (viewModel.continueWatchingScrollState[itemId] != aUrl) {
                viewModel.continueWatchingScrollState[itemId] = aUrl
            }
        } else {
            // Clear any previously stored audio URL
            viewModel.continueWatchingScrollState.remove(itemId)
        }
    }
}
