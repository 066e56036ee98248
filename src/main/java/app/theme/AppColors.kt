package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import ui.theme.ColorScheme

/**
 * The app's colors for Kotlin code. Colors that follow the selected theme (backgrounds, surfaces,
 * the accent and the focus colors) are read from the ColorScheme SysalinTheme provides, so they are
 * composable getters; text, border, status and rating colors are the same in every theme. The
 * recovered screens name several colors in more than one way (textPrimary and TextPrimary, accent
 * and primary); each name is kept here as the callers spell it. The functions taking a Composer are
 * the compiled forms the decompiled screens call, and return the packed color value.
 */
object AppColors {

    private val scheme: ColorScheme
        @Composable @ReadOnlyComposable get() = ColorScheme.current(currentComposer)

    private fun scheme(composer: Composer): ColorScheme = ColorScheme.current(composer)

    private fun color(packed: Long) = Color(packed.toULong())

    // Text

    val TextPrimary = Color(0xFFFFFFFF)
    val textPrimary = TextPrimary
    val text = TextPrimary
    val textColor = TextPrimary
    val sectionTitle = TextPrimary
    val contentColor = TextPrimary
    val activeTextColor = TextPrimary
    val onBackground = TextPrimary

    val TextSecondary = Color(0xFFB3B3B3)
    val textSecondary = TextSecondary
    val secondaryText = TextSecondary
    val textLabel = TextSecondary
    val hintText = TextSecondary
    val inactiveTextColor = TextSecondary

    val textTertiary = Color(0xFF808080)
    val textMuted = textTertiary
    val iconMuted = textTertiary

    /** Text on a focused (accent-variant) background: dark on the white theme. */
    val TextFocused: Color
        @Composable @ReadOnlyComposable get() = color(scheme.onSecondary)

    // Lines

    val Border = Color(0xFF4D4D4D)
    val border = Border
    val outline = Border
    val divider = Color(0xFF333333)
    val dividerColor = divider
    val trackOff = divider

    // Status

    val Error = Color(0xFFCF6679)
    val error = Error
    val success = Color(0xFF4CAF50)
    val rating = Color(0xFFFFD700)

    // Themed backgrounds

    val background: Color
        @Composable @ReadOnlyComposable get() = color(scheme.background)

    val backgroundElevated: Color
        @Composable @ReadOnlyComposable get() = color(scheme.backgroundElevated)

    val backgroundCard: Color
        @Composable @ReadOnlyComposable get() = color(scheme.backgroundCard)
    val cardBackground: Color
        @Composable @ReadOnlyComposable get() = backgroundCard
    val CardBackground: Color
        @Composable @ReadOnlyComposable get() = backgroundCard

    @Composable @ReadOnlyComposable
    fun cardBackground(): Color = backgroundCard

    val surface: Color
        @Composable @ReadOnlyComposable get() = color(scheme.surface)
    val Surface: Color
        @Composable @ReadOnlyComposable get() = surface
    val backgroundPanel: Color
        @Composable @ReadOnlyComposable get() = surface
    val secondaryContainer: Color
        @Composable @ReadOnlyComposable get() = surface
    val buttonBackground: Color
        @Composable @ReadOnlyComposable get() = surface
    val ThumbnailBackground: Color
        @Composable @ReadOnlyComposable get() = surface

    @Composable @ReadOnlyComposable
    fun surface(): Color = surface

    @Composable @ReadOnlyComposable
    fun buttonContainer(): Color = surface

    @Composable @ReadOnlyComposable
    fun trackBackground(): Color = surface

    // Themed accent

    val accent: Color
        @Composable @ReadOnlyComposable get() = color(scheme.primary)
    val Accent: Color
        @Composable @ReadOnlyComposable get() = accent
    val primary: Color
        @Composable @ReadOnlyComposable get() = accent
    val Primary: Color
        @Composable @ReadOnlyComposable get() = accent
    val secondary: Color
        @Composable @ReadOnlyComposable get() = color(scheme.secondary)
    val onSecondary: Color
        @Composable @ReadOnlyComposable get() = color(scheme.onSecondary)

    @Composable @ReadOnlyComposable
    fun primary(): Color = accent

    @Composable @ReadOnlyComposable
    fun primaryButton(): Color = accent

    // Themed focus

    val focusRing: Color
        @Composable @ReadOnlyComposable get() = color(scheme.focusRing)
    val FocusRing: Color
        @Composable @ReadOnlyComposable get() = focusRing
    val focusBorder: Color
        @Composable @ReadOnlyComposable get() = focusRing

    @Composable @ReadOnlyComposable
    fun focusRing(): Color = focusRing

    @Composable @ReadOnlyComposable
    fun focusBorder(): Color = focusRing

    val focusBackground: Color
        @Composable @ReadOnlyComposable get() = color(scheme.focusBackground)

    @Composable @ReadOnlyComposable
    fun surfaceFocused(): Color = focusBackground

    @Composable @ReadOnlyComposable
    fun secondaryFocused(): Color = focusBackground

    @Composable @ReadOnlyComposable
    fun primaryButtonFocused(): Color = focusBackground

    // Compiled forms

    fun background(composer: Composer): Long = scheme(composer).background

    fun surface(composer: Composer): Long = scheme(composer).surface

    fun containerColor(composer: Composer): Long = scheme(composer).surface

    fun panelBackground(composer: Composer): Long = scheme(composer).surface

    fun buttonContainer(composer: Composer): Long = scheme(composer).surface

    fun buttonContent(composer: Composer): Long = TextPrimary.value.toLong()

    fun confirmTextColor(composer: Composer): Long = TextPrimary.value.toLong()

    fun borderColor(composer: Composer): Long = Border.value.toLong()

    fun focusRing(composer: Composer): Long = scheme(composer).focusRing

    fun focusedContainerColor(composer: Composer): Long = scheme(composer).focusBackground

    fun buttonFocusedContainer(composer: Composer): Long = scheme(composer).focusBackground

    fun accent(composer: Composer): Long = scheme(composer).primary

    fun accentColor(composer: Composer): Long = scheme(composer).primary
}

/** The app colors as a composition local, for screens that read them through one. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors }
