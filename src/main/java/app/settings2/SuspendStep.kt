package app.settings2

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending block so it can run as a coroutine body.
fun suspendStep(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
