package app.focus

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus for [focusRequester], then once more after [frames] frames, for a requester whose
 * node may not be attached yet; a request that fails is ignored.
 */
suspend fun requestFocusWithRetry(focusRequester: FocusRequester, frames: Int) {
    runCatching { focusRequester.requestFocus() }
    repeat(frames) {
        withFrameNanos { }
    }
    runCatching { focusRequester.requestFocus() }
}
