package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A `() -> Unit` whose body is selected by [kind]; the captured values are held in [first],
 * [second], [third] and [fourth]. Kind 5 is the "add repository" card's add button: it submits,
 * ends editing, hides the keyboard and clears focus (the same body as ActionThunk's kind 5).
 */
class RepositoryActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            else -> {
                val onSubmit = first as () -> Any?
                val keyboardController = second as SoftwareKeyboardController?
                val focusManager = third as FocusManager
                val editing = fourth as MutableState<Any?>
                onSubmit()
                editing.value = false
                keyboardController?.hide()
                // true forces focus to clear even when the focused node would keep it.
                focusManager.clearFocus(true)
            }
        }
    }
}
