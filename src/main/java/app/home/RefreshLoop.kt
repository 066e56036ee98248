package app.home

import app.dispatch2.w_2
import kotlin.coroutines.coroutineContext
import app.platform.y_2

internal suspend fun RefreshLoop(forceRefresh: Boolean, autoRetry: Boolean, task1: y_2) {
	if (!forceRefresh || !autoRetry) return
	// Let two frames pass before asking for the target.
	repeat(2) {
		w_2.w(coroutineContext).a { }
	}
	// An IllegalStateException from task1.a() is swallowed; any other exception still propagates.
	try {
		task1.a()
	} catch (e: IllegalStateException) {
	}
}
