/*
 * Writes into a shared MutableState according to mode. It can set a one-shot flag after five
 * seconds, or write the current time forever, either every second or aligned to second boundaries.
 * Otherwise it clears a held string after a pause.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class StatusPoller(
    private val output: MutableState<Any?>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Mode 0 writes true once after 5000 ms and then finishes.
            0 -> {
                delay(
                    5000,
                )
                output.value = true
            }

            1 -> {
                // Loops until the coroutine is cancelled, with delay as the cancellation point;
                // ticks drift because work time adds to each 1000 ms.
                while (true) {
                    val now = System.currentTimeMillis()
                    output.value = now
                    delay(
                        1000,
                    )
                }
            }

            2 -> {
                while (true) {
                    val now = System.currentTimeMillis()
                    output.value = now
                    // Wait until the start of the next second, but at least 250 ms.
                    val delayMillis = (1000 - now % 1000).coerceAtLeast(250L)
                    delay(delayMillis)
                }
            }

            else -> {
                val promptText: Any? = COROUTINE_SUSPENDED
                // A null value returns at once, so only a held string is cleared.
                output.value as String? ?: return
                delay(2600)
                COROUTINE_SUSPENDED
                // The string stays visible for 2600 ms unless the coroutine is cancelled first.
                output.value = null
            }
        }
    }
}
