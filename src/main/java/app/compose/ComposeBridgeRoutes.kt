package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * [StateFlow.collectAsState] in the compiled form the routes call it: the flow's value as a state
 * of the composition that [composer] is composing.
 */
fun <T> StateFlow<T>.collectAsState(composer: Composer): State<T> {
    var state: State<T>? = null
    invokeComposable(composer) { state = collectAsState() }
    return state!!
}
