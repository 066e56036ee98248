package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The update dialog's launched effect: once the dialog is composed it sets [visible], which moves
 * its scale and alpha animations to their shown values. The continuation slot of the compiled form
 * is unused; [kind] 0 is the only kind built.
 */
class StateEffect(
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = true
    }
}
