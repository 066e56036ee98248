package app.player

import androidx.lifecycle.viewModelScope
import app.player2.PlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the skip segments of the playing episode and, while playback runs, keeps the
 * segment the position is in as the active one, checked twice a second; leaving a segment clears
 * it and a dismissed card shows again for the next one. PlayerViewModel.clearIntroSkip ends the
 * job.
 */
fun PlayerViewModel.loadIntroSkip() {
    introSkipJob?.cancel()
    introSkipJob = viewModelScope.launch {
        val duration = player?.duration?.takeIf { it > 0L } ?: 0L
        val segments = skipIntroRepository.getSkipSegments(videoId ?: contentId, season, episode, duration)
        if (segments.isEmpty()) return@launch
        while (isActive) {
            val position = player?.currentPosition ?: 0L
            val active = segments.firstOrNull { position >= it.startMs && position < it.endMs }
            if (active != _uiState.value.activeSkipSegment) {
                _uiState.update { it.copy(activeSkipSegment = active, skipSegmentDismissed = false) }
            }
            delay(500L)
        }
    }
}
