package app.library

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProbeLoop(
    val name: String?,
    val settingsState: MutableState<CompanyRow>,
    val cache: f0.w_2,
    val providers: Map<String, w1.y_2>
) {
    suspend fun probe(scope: CoroutineScope) {
        // A non-positive id or a null name ends the probe before any attempt.
        if (settingsState.value.id <= 0L) return
        val providerName = name ?: return
        val maxAttempts = 6

        // Any failure from the cache call is swallowed and does not stop probing.
        runCatching { f0.w_2.i(cache, 0) }

        var connected = false
        // Retries the request a few times, pausing briefly between attempts.
        repeat(maxAttempts) {
            // A missing provider counts as a failed attempt. The worst case is six attempts and
            // six 24 ms pauses, about 144 ms.
            val provider = providers[providerName]
            val checkResult = if (provider != null) {
                runCatching { provider.a() }
            } else {
                null
            }
            connected = checkResult?.isSuccess == true
            if (connected) return

            delay(24L)
        }
    }
}
