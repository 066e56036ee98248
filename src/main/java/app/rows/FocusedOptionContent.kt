package app.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings2.OptionDescriptionContent

/**
 * An option row with a title and a description that reads [focused] (the row's focus listener
 * writes it), so it shows at full strength while the row has focus.
 */
@Composable
fun FocusedOptionContent(selected: Boolean, title: String, description: String, focused: MutableState<Boolean>) {
    OptionDescriptionContent(selected || focused.value, title, 0, description)
}
