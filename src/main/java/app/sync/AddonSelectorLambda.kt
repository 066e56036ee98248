/*
 * Acts as a no-argument function whose untyped inputs prefix and mainTag are cast to the types
 * each branch expects. Tag 0 counts arrivals and closes a channel, tag 1 starts a coroutine on a
 * view model and clears a Boolean state, and any other tag builds an array of length elements.
 */
package app.sync

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.settings2.TraktViewModel
import app.ui.TraktLaunchAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Several small lambda bodies share this class; fallbackTag selects which one runs.
class AddonSelectorLambda(val length: Int, val fallbackTag: Int, val prefix: Any?, val mainTag: Any?) :
    () -> Any {

    override fun invoke(): Any {
        return when (fallbackTag) {
            0 -> {
                // A tag paired with arguments of the wrong types fails here with
                // ClassCastException.
                val counter = prefix as Ref.IntRef
                val channel = mainTag as wd.j_2
                // Close once the expected number of results has arrived.
                if (++counter.element >= length) {
                    channel.close(null)
                }
                Unit
            }
            1 -> {
                val viewModel = prefix as TraktViewModel
                @Suppress("UNCHECKED_CAST")
                val state = mainTag as MutableState<Boolean>
                viewModel.viewModelScope.launch(block = TraktLaunchAction(viewModel, length, 3))
                // The state is cleared right after the launch and does not wait for the coroutine
                // to finish.
                state.value = false
                Unit
            }
            else -> {
                val name = prefix as String
                val descriptor = mainTag as ue.y_2
                // Element i is named from name, a dot and the i-th entry of descriptor's e, so e
                // needs at least length entries.
                Array<se.g_2>(length) { i -> la.b_2.g("${name}.${descriptor.e[i]}", se.l_2.k, emptyArray<se.g_2>() ) }
            }
        }
    }
}
