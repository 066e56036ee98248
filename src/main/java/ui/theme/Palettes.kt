package ui.theme

import androidx.compose.ui.graphics.Color
import com.sysalin.tv.domain.model.AppTheme

/**
 * The palette of each app theme. All themes share the dark backgrounds; the accent (and the focus
 * ring, which follows it) is the theme's own color, and the focused background is its darker
 * variant. White, the default theme, has dark text on its accent.
 */
object Palettes {

    private val background = Color(0xFF0F0F0F)
    private val backgroundElevated = Color(0xFF1A1A1A)
    private val backgroundCard = Color(0xFF242424)

    private fun palette(accent: Color, accentVariant: Color) = ThemeColorPalette(
        packed(accent), packed(accentVariant), packed(accent), packed(accentVariant),
        packed(background), packed(backgroundElevated), packed(backgroundCard),
    )

    /** The packed value the Java theme classes keep. */
    private fun packed(color: Color): Long = color.value.toLong()

    /** The default theme's palette, used where no theme has been provided. */
    @JvmField
    val dark: ThemeColorPalette = ThemeColorPalette(
        packed(Color.White), packed(Color(0xFFD9D9D9)), packed(Color.Black), packed(Color.Black),
        packed(Color.White), packed(Color(0xFFD9D9D9)),
        packed(background), packed(backgroundElevated), packed(backgroundCard),
    )

    private val crimson = palette(Color(0xFFDC143C), Color(0xFFA50E2D))
    private val ocean = palette(Color(0xFF1E88E5), Color(0xFF1565C0))
    private val violet = palette(Color(0xFF8E24AA), Color(0xFF6A1B9A))
    private val emerald = palette(Color(0xFF2E9D5B), Color(0xFF1E7045))
    private val amber = palette(Color(0xFFFFB300), Color(0xFFC68400))
    private val rose = palette(Color(0xFFE91E63), Color(0xFFB0174B))

    /** The palette SysalinTheme builds its color scheme from; a null theme gets the default's. */
    @JvmStatic
    fun paletteFor(theme: AppTheme?): ThemeColorPalette = when (theme) {
        AppTheme.CRIMSON -> crimson
        AppTheme.OCEAN -> ocean
        AppTheme.VIOLET -> violet
        AppTheme.EMERALD -> emerald
        AppTheme.AMBER -> amber
        AppTheme.ROSE -> rose
        AppTheme.WHITE, null -> dark
    }
}
