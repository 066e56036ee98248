package app.sync

import app.settings2.SettingsViewModel
import app.settings2.TmdbSettingsUiState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine bodies launched in the background, selected by [kind]; [owner] is what the body works on. */
class BackgroundTaskContinuation(
    private val kind: Int,
    completion: Continuation<*>?,
    private val owner: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> {
                // The TMDB settings screen follows the stored settings for as long as its view model lives.
                val viewModel = owner as SettingsViewModel
                viewModel.dataStore.settings.collect { settings ->
                    viewModel.uiState.value = TmdbSettingsUiState(
                        settings.enabled,
                        settings.modernHomeEnabled,
                        settings.enrichContinueWatching,
                        settings.language,
                        settings.useArtwork,
                        settings.useBasicInfo,
                        settings.useDetails,
                        settings.useCredits,
                        settings.useProductions,
                        settings.useNetworks,
                        settings.useEpisodes,
                        settings.useMoreLikeThis,
                        settings.useCollections
                    )
                }
            }
        }
    }
}
