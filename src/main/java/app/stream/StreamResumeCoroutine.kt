package app.stream

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester as ConnectionGuard
import subtitle.DispatchFunction
import kotlinx.coroutines.CoroutineScope

// Waits two frames, then calls the guard (ignoring its failures) and the callback; does nothing when disabled or empty
suspend fun CoroutineScope.resumeStreams(enabled: Boolean, streamsCount: List<Any?>, player: ConnectionGuard, delay: () -> Unit) {
    if (!enabled || streamsCount.isEmpty()) {
        return
    }
    // The request waits until two frames have been produced.
    repeat(2) {
        withFrameNanos(DispatchFunction(5))
    }
    // Any Exception is swallowed so the callback still runs. That includes CancellationException
    // thrown inside request.
    try {
        player.requestFocus()
    } catch (e: Exception) {
    }
    delay()
}

// Like resumeStreams, but calls the callback at once when the list is empty
suspend fun CoroutineScope.resumeStreamsOrFinish(enabled: Boolean, streamsCount: List<Any?>, delay: () -> Unit, player: ConnectionGuard) {
    if (!enabled) {
        return
    }
    // Unlike resumeStreams, an empty list calls the callback at once, with no frame wait and no
    // request.
    if (streamsCount.isEmpty()) {
        delay()
        return
    }
    repeat(2) {
        withFrameNanos(DispatchFunction(5))
    }
    try {
        player.requestFocus()
    } catch (e: Exception) {
    }
    delay()
}
