/*
 * Scrolls the grid to its top, then tries up to six times to move focus to the FocusRequester
 * registered under name, stopping at the first success and doing nothing if the row id is not
 * positive or name is null.
 */
package app.library

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProbeLoop(
    val name: String?,
    val settingsState: MutableState<CompanyRow>,
    val cache: LazyGridState,
    val providers: Map<String, FocusRequester>
) {
    suspend fun probe(scope: CoroutineScope) {
        if (settingsState.value.id <= 0L) return
        val providerName = name ?: return
        val maxAttempts = 6

        runCatching { cache.scrollToItem(0) }

        var connected = false
        // Retries the request a few times, pausing briefly between attempts.
        repeat(maxAttempts) {
            val provider = providers[providerName]
            val checkResult = if (provider != null) {
                runCatching { provider.requestFocus() }
            } else {
                null
            }
            connected = checkResult?.isSuccess == true
            // Because repeat is inline, this return leaves probe itself; a missing provider or a
            // requestFocus that throws counts as a failed attempt.
            if (connected) return

            // Runs after each failed attempt, the last one included, so a full failure waits 6 ×
            // 24 = 144 ms in all.
            delay(24L)
        }
    }
}
