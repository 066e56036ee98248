/*
 * Reports a "stop" event for the playback item and timeout through the view model's reporter;
 * every type value takes the same branch.
 */
package app.player2

import app.repository.PlaybackItem
import kotlinx.coroutines.CoroutineScope

class StopCoroutine(val svc: PlayerViewModel,
                    val url: PlaybackItem,
                    val timeout: Float,
                    val type: Int) {
    suspend operator fun invoke(view: CoroutineScope) {
        when (type) {
            else -> {
                svc.reporter.report("stop", url, timeout)
            }
        }
    }
}
