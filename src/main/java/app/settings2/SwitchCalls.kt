package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.SwitchColors
import androidx.tv.material3.SwitchDefaults
import app.compose.invokeComposable

/**
 * The tv Switch and its colours in compiled form, as the settings cards call them: colours as
 * packed longs, the composer and change flags written out.
 */
object SwitchCalls {
    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor). */
    fun colors(
        checkedThumbColor: Long,
        checkedTrackColor: Long,
        uncheckedThumbColor: Long,
        uncheckedTrackColor: Long,
        composer: Composer,
        changed: Int,
    ): SwitchColors {
        var colors: SwitchColors? = null
        invokeComposable(composer) {
            colors = SwitchDefaults.colors(
                Color(checkedThumbColor.toULong()),
                Color(checkedTrackColor.toULong()),
                Color(uncheckedThumbColor.toULong()),
                Color(uncheckedTrackColor.toULong()),
            )
        }
        return colors!!
    }

    /** Switch(checked, onCheckedChange, modifier, enabled, colors). */
    fun Switch(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SwitchColors,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        androidx.tv.material3.Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = enabled, colors = colors)
    }
}
