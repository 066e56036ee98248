package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.tv.material3.Typography
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.AppFont

/**
 * The font setting's typography: the chosen font (res/font) set on every style of the TV type
 * scale. SysalinTheme's content builds it on each run.
 */
object ThemeFonts {

    /** The bundled font family of [font]. */
    fun fontFamilyFor(font: AppFont): FontFamily = when (font) {
        AppFont.INTER -> FontFamily(Font(R.font.inter))
        AppFont.DM_SANS -> FontFamily(Font(R.font.dm_sans))
        AppFont.OPEN_SANS -> FontFamily(Font(R.font.open_sans))
    }

    /** The default type scale with [fontFamily] on each of its fifteen styles. */
    fun typographyFor(fontFamily: FontFamily): Typography = Typography().run {
        Typography(
            displayLarge = displayLarge.copy(fontFamily = fontFamily),
            displayMedium = displayMedium.copy(fontFamily = fontFamily),
            displaySmall = displaySmall.copy(fontFamily = fontFamily),
            headlineLarge = headlineLarge.copy(fontFamily = fontFamily),
            headlineMedium = headlineMedium.copy(fontFamily = fontFamily),
            headlineSmall = headlineSmall.copy(fontFamily = fontFamily),
            titleLarge = titleLarge.copy(fontFamily = fontFamily),
            titleMedium = titleMedium.copy(fontFamily = fontFamily),
            titleSmall = titleSmall.copy(fontFamily = fontFamily),
            bodyLarge = bodyLarge.copy(fontFamily = fontFamily),
            bodyMedium = bodyMedium.copy(fontFamily = fontFamily),
            bodySmall = bodySmall.copy(fontFamily = fontFamily),
            labelLarge = labelLarge.copy(fontFamily = fontFamily),
            labelMedium = labelMedium.copy(fontFamily = fontFamily),
            labelSmall = labelSmall.copy(fontFamily = fontFamily),
        )
    }
}
