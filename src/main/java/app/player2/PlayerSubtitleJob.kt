/*
 * Runs one of several suspend bodies against a PlayerViewModel, chosen by mode when the instance
 * is invoked in a coroutine scope. Most bodies wait a fixed delay and then clear one flag in the
 * view model's _uiState, so the hint or controls disappear unless the job is cancelled first.
 * Other bodies collect settings or preference flows while the scope lives, save watch progress and
 * reschedule the next save, or load addon subtitles and restore a prior selection. Mode 0 returns
 * the loaded subtitle list, and every other mode returns Unit.
 */
package app.player2

import android.util.Log
import androidx.media3.common.Player
import app.ui.content.AddonFetchStatus
import com.sysalin.tv.domain.model.Subtitle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies run for a [PlayerViewModel]; [mode] selects which one runs.
 */
class PlayerSubtitleJob(
    val viewModel: PlayerViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Negative modes and modes above 10 fall through to hiding the resize hint.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> return viewModel.loadAddonSubtitles()
            1 -> hideSeekHint()
            2 -> fetchAddonSubtitles()
            3 -> observePlayerSettings()
            4 -> observeTrackPreferences()
            5 -> hideVolumeHint()
            6 -> autoHideControls()
            7 -> hideBufferingHint()
            8 -> waitForStartupState()
            9 -> run()
            10 -> dropErrorSubtitles()
            else -> hideResizeHint()
        }
        return Unit
    }

    private suspend fun hideSeekHint() {
        delay(2200)
        viewModel._uiState.update { it.copy(showSeekHint = false) }
    }

    private suspend fun observePlayerSettings() {
        // collectLatest cancels an applyPlayerSettings call that is still running when a newer
        // value arrives. The job suspends here until the flow completes or the job is cancelled.
        viewModel.settingsStore.playerSettings.collectLatest { viewModel.applyPlayerSettings(it) }
    }

    private suspend fun observeTrackPreferences() {
        // Plain collect applies every preference value in order, finishing each
        // applyTrackPreferences call before it takes the next value.
        viewModel.preferenceStore.preferences.collect { viewModel.applyTrackPreferences(it) }
    }

    private suspend fun hideVolumeHint() {
        delay(1500)
        viewModel._uiState.update { it.copy(showVolumeHint = false) }
    }

    // Hides the controls once playback runs with no panel or dialog open.
    private suspend fun autoHideControls() {
        delay(3000)
        val uiState = viewModel._uiState
        // Every flag is read from the state after the delay, so a panel opened during the wait
        // keeps the controls visible.
        if (uiState.value.isPlaying && !uiState.value.showSourcesPanel && !uiState.value.showAudioDialog
            && !uiState.value.showSubtitleDialog && !uiState.value.showSubtitleStyleDialog
            && !uiState.value.showSubtitleDelayDialog && !uiState.value.showSpeedDialog
            && !uiState.value.showEpisodesPanel && !uiState.value.showMoreOptions
            && !uiState.value.showAspectRatioDialog
        ) {
            uiState.update { it.copy(showControls = false) }
        }
    }

    private suspend fun hideBufferingHint() {
        delay(20000)
        viewModel._uiState.update { it.copy(showBufferingHint = false) }
    }

    private suspend fun hideResizeHint() {
        delay(1500)
        viewModel._uiState.update { it.copy(showResizeHint = false) }
    }

    // Saves watch progress and keeps saving while playback is between 1% and 80%.
    private suspend fun run() {
        delay(viewModel.progressSaveIntervalMs)
        viewModel.updateWatchProgress()
        val percent = viewModel.watchedPercent()
        viewModel.saveWatchProgress(percent)
        val player: Player? = viewModel.player
        // For example, at 45% while playing, another save is scheduled. Below 1%, at 80% or above,
        // when paused, or with a null player, the chain stops after this save.
        if (player != null && player.isPlaying && percent >= 1f && percent < 80f) {
            viewModel.scheduleProgressSave()
        }
    }

    // Swaps the visible controls for the pause overlay when playback stays paused and nothing else is open.
    private suspend fun waitForStartupState() {
        delay(viewModel.pauseOverlayDelayMs)
        val value = viewModel._uiState.value
        val overlayOpen = value.showAudioDialog || value.showSubtitleDialog || value.showSubtitleStyleDialog ||
            value.showSubtitleDelayDialog || value.showEpisodesPanel || value.showMoreOptions ||
            value.showSourcesPanel || value.showAspectRatioDialog
        // The state is read only after the delay, so resuming playback, hiding the controls or
        // setting an error in the meantime leaves the overlay off.
        if (!value.isPlaying && value.showControls && value.error == null && !overlayOpen) {
            viewModel._uiState.update { it.copy(showControls = false, showPauseOverlay = true) }
        }
    }

    private suspend fun dropErrorSubtitles() {
        delay(1600)
        viewModel._uiState.update { state ->
            state.copy(addonFetchStates = state.addonFetchStates.filter { it.status != AddonFetchStatus.ERROR })
        }
    }

    private suspend fun fetchAddonSubtitles() {
        val tag = viewModel._uiState
        // The loading flag is raised and any earlier error is cleared before the fetch starts.
        tag.update { it.copy(isLoadingAddonSubtitles = true, addonSubtitlesError = null) }
         try {
            val entry: List<Subtitle> = viewModel.loadAddonSubtitles()
            val size = entry.size
            val marker = viewModel.trackPreference
            Log.d(
                "PlayerViewModel",
                "fetchAddonSubtitles done: $size subs, persistedPref=${marker?.subtitle?.javaClass?.simpleName}"
            )
            tag.update { it.copy(addonSubtitles = entry, isLoadingAddonSubtitles = false) }
             val vm: PlayerViewModel = viewModel

            val restored: Subtitle? = viewModel.restoredSubtitle
            if (restored != null) {
                // An exact id match wins. Otherwise the first subtitle whose language passes
                // languagesMatch is taken.
                val match = entry.firstOrNull { it.id == restored.id }
                    ?: entry.firstOrNull { languagesMatch(it.lang, restored.lang) }
                if (match != null) {
                    Log.d(
                        "PlayerViewModel",
                        "fetchAddonSubtitles: re-applying restored addon id=${match.id}"
                    )
                    // The flag is raised before selectAddonSubtitle runs. The early return skips
                    // the preference step below, so the restored choice is not overridden.
                    vm.restoringAddonSubtitle = true
                    vm.selectAddonSubtitle(match)
                    tag.update { it.copy(selectedSubtitleIndex = -1, selectedAddonSubtitle = match) }
                    return
                }
            }
            // This is reached only when nothing was restored or no fetched subtitle matched it.
            vm.applySubtitlePreference(tag.value.subtitleTracks, tag.value.audioTracks)
            vm.refreshSubtitleSelection()
        }catch (e:Exception){
            // CancellationException is rethrown so that cancelling still ends the job. Any other
            // failure clears the loading flag and stores the exception's message, which may be
            // null.
            if (e is CancellationException) throw e
            tag.update { it.copy(isLoadingAddonSubtitles = false, addonSubtitlesError = e.message) }
        }
    }
}
