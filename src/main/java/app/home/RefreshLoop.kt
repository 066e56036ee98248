package app.home

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import androidx.compose.ui.focus.FocusRequester

internal suspend fun RefreshLoop(forceRefresh: Boolean, autoRetry: Boolean, task1: FocusRequester) {
	if (!forceRefresh || !autoRetry) return
	// Let two frames pass before asking for the target.
	repeat(2) {
		withFrameNanos { }
	}
	// An IllegalStateException from task1.a() is swallowed; any other exception still propagates.
	try {
		task1.requestFocus()
	} catch (e: IllegalStateException) {
	}
}
