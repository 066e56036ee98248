package app.ui.forms

import androidx.compose.runtime.MutableState

/** A text field's value change: kind 3 stores the new text and drops the shown error. */
class ValueChangeLambda(
    private val text: MutableState<String>,
    private val errorState: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        text.value = value
        (errorState as MutableState<Any?>).value = null
    }
}
