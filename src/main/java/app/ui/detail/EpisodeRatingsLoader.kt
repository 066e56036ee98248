/*
 * Runs as a coroutine body for one Meta: mode 0 hands the work to viewModel.loadEpisodeRatings,
 * and any other mode fetches episode ratings itself and writes them into the view model's mutable
 * UI state. The local path first clears ratings and raises the loading flag. It returns early for
 * non-series types, or when neither a numeric tmdb id nor an imdb id can be found, and otherwise
 * asks ratingsRepository for the ratings. Results and errors are written only while the state
 * still holds the same meta id, so a load finishing after other content is shown leaves the newer
 * state alone.
 */
package app.ui.detail

import android.util.Log
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EpisodeRatingsLoader(
    val viewModel: ContentViewModel,
    val meta: Meta,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.loadEpisodeRatings(meta)
            else -> loadRatings()
        }
    }

    private suspend fun loadRatings() {
        val context = viewModel.context
        val itemId = viewModel.itemId
        val tmdbIdResolver = viewModel.tmdbIdResolver
        val uiState = viewModel.mutableUiState
        // Clearing first keeps the ratings of a previous load from showing while this one runs.
        uiState.update {
            it.copy(episodeRatings = emptyMap(), isEpisodeRatingsLoading = true, episodeRatingsError = null)
        }
        try {
            val type = viewModel.resolveContentType(meta)
            // Episode ratings only exist for series-like content
            if (type !in listOf(ContentType.SERIES, ContentType.TV)) {
                // Unlike the later updates, this early exit writes without checking state.meta.
                uiState.update {
                    it.copy(episodeRatings = emptyMap(), isEpisodeRatingsLoading = false, episodeRatingsError = null)
                }
                return
            }
            // Tries meta.id with the resolved type first, then the view model's itemId and
            // itemType. A non-numeric result becomes null on the next line.
            val tmdbId = tmdbIdResolver.resolveTmdbId(meta.id, type.toApiString())
                ?: tmdbIdResolver.resolveTmdbId(itemId, viewModel.itemType)
            val tmdbNumber = tmdbId?.toIntOrNull()
            val imdbId = viewModel.extractImdbId(meta.id) ?: viewModel.extractImdbId(itemId)
            // Either id alone is enough, so a null tmdbNumber with an imdbId still reaches
            // getEpisodeRatings.
            if (tmdbNumber == null && imdbId == null) {
                uiState.update { state ->
                    val current = state.meta
                    if (current != null && current.id == meta.id) {
                        state.copy(
                            episodeRatings = emptyMap(),
                            isEpisodeRatingsLoading = false,
                            episodeRatingsError = context.getString(R.string.ratings_unavailable)
                        )
                    } else {
                        state
                    }
                }
                return
            }
            val ratings = viewModel.ratingsRepository.getEpisodeRatings(imdbId, tmdbNumber)
            uiState.update { state ->
                val current = state.meta
                if (current != null && current.id == meta.id) {
                    state.copy(episodeRatings = ratings as Map<Pair<Int, Int>, Double>, isEpisodeRatingsLoading = false, episodeRatingsError = null)
                } else {
                    state
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("MetaDetailsViewModel", "Failed to load episode ratings for ${meta.id}: ${e.message}")
            uiState.update { state ->
                val current = state.meta
                if (current != null && current.id == meta.id) {
                    state.copy(
                        episodeRatings = emptyMap(),
                        isEpisodeRatingsLoading = false,
                        episodeRatingsError = context.getString(R.string.ratings_load_error)
                    )
                } else {
                    state
                }
            }
        }
    }
}
