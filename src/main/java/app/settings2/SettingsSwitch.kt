package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * A choice row of a list where one row is on ([checked]): [ToggleItem] in compiled form.
 * [onCheck] runs on click; bit 5 of [defaults] leaves [enabled] at its default, true.
 */
fun SettingsSwitch(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheck: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = invokeComposable(composer) {
    ToggleItem(
        title = title,
        subtitle = subtitle,
        checked = checked,
        onToggle = onCheck,
        modifier = modifier,
        enabled = if (defaults and 32 != 0) true else enabled,
    )
}
