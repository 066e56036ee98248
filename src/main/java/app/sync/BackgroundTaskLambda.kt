/*
 * Runs one of several suspending task bodies chosen by the mode, and each body casts the target to
 * the object it acts on. Mode 0 waits for the offset, clears the pending-refresh flag and
 * refreshes from the current items. Mode 1 seeks the player by the offset. Mode 3 picks a delay
 * before merging rows. Mode 4 updates player UI state and then reloads streams.
 */
package app.sync

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Coroutine bodies selected by [mode]. */
class BackgroundTaskLambda(
    private val mode: Int,
    private val target: Any?,
    private var offset: Long,
    private val label: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                delay(offset)
                val owner = target as TraktProgressService
                owner.refreshPending = false
                owner.refresh((owner.items.value as List<*>))
            }
            1 -> {
                val exoPlayer = target as ExoPlayer?
                if (exoPlayer != null && label > 0) {
                    // A non-positive duration leaves the upper bound open, so only the lower bound
                    // of 0 applies. For example, position 5000, offset 10000 and duration 12000
                    // clamp to 12000.
                    val nonZeroDuration = exoPlayer.duration.takeIf { it > 0L } ?: Long.MAX_VALUE
                    exoPlayer.seekTo((exoPlayer.currentPosition + offset).coerceIn(0L..nonZeroDuration))
                }
            }
            3 -> {
                val owner = target as app.home.HomeViewModel
                // The first pass that finds rows uses the shortest delay once. Later passes scale
                // the delay with pending updates: 9 pending gives 200 ms, 5 gives 150 ms, 1 gives
                // 100 ms and none gives 50 ms.
                if (!owner.initialDelayUsed && owner.rows.isNotEmpty()) {
                    owner.initialDelayUsed = true
                    // The offset is overwritten here, so the new delay stays on this instance.
                    offset = 50L
                } else {
                    val s = owner.pendingUpdates
                    offset = when {
                        s > 8 -> 200L
                        s > 3 -> 150L
                        s > 0 -> 100L
                        else -> 50L
                    }
                }
                delay(offset)
                app.home.ContinueWatchingMerger.merge(owner)
            }
            4 -> {
                val owner = target as app.player2.PlayerViewModel
                val flow = owner.uiState
                // Copies the current controls visibility into the pending field before the fixed
                // 1500 ms wait. Seeking is cleared only after that wait.
                flow.update { it.copy(pendingControlsVisible = it.controlsVisible) }
                delay(1500L)
                app.player2.PlayerUtils.setSeeking(owner, false)
                // A zero or negative offset leaves mutedUntil unchanged.
                if (offset > 0) {
                    flow.update { it.copy(mutedUntil = offset) }
                }
                app.player2.PlayerStreamUtils.loadStreams(owner, owner.currentItem, owner.streamHeaders as Map<*, *>?)
            }
        }
    }
}
