/*
 * Forwards each focused item to the callback currently held in onFocusChanged, then moves
 * scrollState to this handler's index and calls onIndexChanged only when the index differs, so
 * refocusing the same position notifies once.
 */
package app.ui.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.MetaPreview

internal class FocusChangeHandler(
    private val index: Int,
    private val onFocusChanged: MutableState<(MetaPreview) -> Unit>,
    private val scrollState: MutableIntState,
    private val onIndexChanged: MutableState<(Int) -> Unit>
) : (MetaPreview) -> Unit {

    override fun invoke(focusedItem: MetaPreview) {
        onFocusChanged.value.invoke(focusedItem)
        if (scrollState.intValue != index) {
            scrollState.intValue = index
            onIndexChanged.value.invoke(index)
        }
    }
}
