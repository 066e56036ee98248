package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Rows of the settings lists, in the compiled form the decompiled item contents call. */
object SettingsRows {
    /** One row of a list to pick from (SelectableItemContent's languages): [label] over [key], marked while [selected]. */
    @JvmStatic
    fun selectableRow(label: String, key: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer) { ToggleItem(label, key, selected, onClick, modifier) }
}
