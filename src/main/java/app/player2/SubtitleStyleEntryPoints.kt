package app.player2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.composableAs
import app.compose.invokeComposable

/**
 * The subtitle style composables (SubtitleStyleKt.kt) in the compiled form the decompiled callers
 * use: composer and change flags written out, colours as packed longs, and where a call has one,
 * the defaults mask whose set bits stand for parameters left at their default.
 */
object SubtitleStyleKt {
    /** The text-color swatches, boxed Colors in on-screen order. */
    @JvmField
    val colorOptions: List<Color> = app.player2.colorOptions

    /** The outline-color swatches, boxed Colors in on-screen order. */
    @JvmField
    val backgroundColorOptions: List<Color> = app.player2.backgroundColorOptions

    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    @JvmStatic
    fun ColorSwatch(color: Long, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { app.player2.ColorSwatch(Color(color.toULong()), selected, onClick) }

    @JvmStatic
    fun IconCard(icon: ImageVector, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            app.player2.IconCard(icon, onClick, if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier)
        }

    @JvmStatic
    fun SectionTitle(title: String, composer: Composer, changed: Int) =
        invokeComposable(composer) { app.player2.SectionTitle(title) }

    @JvmStatic
    fun PreviewBox(title: String?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            app.player2.PreviewBox(if (isDefault(defaults, 0)) null else title, composableAs(content))
        }

    @JvmStatic
    fun ToggleButton(selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { app.player2.ToggleButton(selected, onClick) }
}
