package app.ui.detail

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Lets [frames] frames pass, then asks [requester] for focus; a requester not yet attached throws
 * IllegalStateException, which is dropped so the caller's next attempt can try again.
 */
internal suspend fun requestFocusAfterFrames(requester: FocusRequester, frames: Int) {
    repeat(frames) {
        withFrameNanos { }
    }
    try {
        requester.requestFocus()
    } catch (e: IllegalStateException) {
    }
}

/** Gives the focus back to [requester] once [frames] frames have passed. */
internal suspend fun restoreFocus(requester: FocusRequester, frames: Int) =
    requestFocusAfterFrames(requester, frames)
