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
 * The app's colors for Kotlin code. The properties are fixed colors, those of the default (white)
 * theme, so they can be read anywhere, as the fixed fields of ColorTokens are; the composable
 * functions (surface(), focusRing(), ...) and the compiled forms taking a Composer read the
 * selected theme's ColorScheme that SysalinTheme provides, the latter returning the packed color
 * value. The recovered screens name several colors in more than one way (textPrimary and
 * TextPrimary, accent and primary); each name is kept here as the callers spell it (on the JVM the
 * capitalised twins' getters end in Color, so that the two do not clash).
 */
object AppColors {

    private val scheme: ColorScheme
        @Composable @ReadOnlyComposable get() = ColorScheme.current(currentComposer)

    private fun scheme(composer: Composer): ColorScheme = ColorScheme.current(composer)

    private fun color(packed: Long) = Color(packed.toULong())

    // Text

    @get:JvmName("getTextPrimaryColor")
    val TextPrimary = Color(0xFFFFFFFF)
    val textPrimary = TextPrimary
    val text = TextPrimary
    val textColor = TextPrimary
    val sectionTitle = TextPrimary
    val contentColor = TextPrimary
    val activeTextColor = TextPrimary
    val onBackground = TextPrimary

    @get:JvmName("getTextSecondaryColor")
    val TextSecondary = Color(0xFFB3B3B3)
    val textSecondary = TextSecondary
    val secondaryText = TextSecondary
    val textLabel = TextSecondary
    val hintText = TextSecondary
    val inactiveTextColor = TextSecondary

    val textTertiary = Color(0xFF808080)
    val textMuted = textTertiary
    val iconMuted = textTertiary

    /** Text on a focused background. */
    val TextFocused = Color(0xFF000000)

    // Lines

    @get:JvmName("getBorderColor")
    val Border = Color(0xFF4D4D4D)
    val border = Border
    val outline = Border
    val divider = Color(0xFF333333)
    val dividerColor = divider
    val trackOff = divider

    // Status

    @get:JvmName("getErrorColor")
    val Error = Color(0xFFCF6679)
    val error = Error
    val success = Color(0xFF4CAF50)
    val rating = Color(0xFFFFD700)

    // Backgrounds

    val background = Color(0xFF0F0F0F)

    val backgroundElevated = Color(0xFF1A1A1A)

    val backgroundCard = Color(0xFF242424)
    val cardBackground = backgroundCard
    @get:JvmName("getCardBackgroundColor")
    val CardBackground = backgroundCard

    @Composable @ReadOnlyComposable
    fun cardBackground(): Color = color(scheme.backgroundCard)

    val surface = backgroundCard
    @get:JvmName("getSurfaceColor")
    val Surface = backgroundCard
    val backgroundPanel = backgroundCard
    val secondaryContainer = backgroundCard
    val buttonBackground = backgroundCard
    val ThumbnailBackground = backgroundCard

    @Composable @ReadOnlyComposable
    fun surface(): Color = color(scheme.surface)

    @Composable @ReadOnlyComposable
    fun buttonContainer(): Color = color(scheme.surface)

    @Composable @ReadOnlyComposable
    fun trackBackground(): Color = color(scheme.surface)

    // Accent

    val accent = Color(0xFFFFFFFF)
    @get:JvmName("getAccentColor")
    val Accent = accent
    val primary = accent
    @get:JvmName("getPrimaryColor")
    val Primary = accent
    val secondary = accent
    val onSecondary = Color(0xFF000000)

    @Composable @ReadOnlyComposable
    fun primary(): Color = color(scheme.primary)

    @Composable @ReadOnlyComposable
    fun primaryButton(): Color = color(scheme.primary)

    // Focus

    val focusRing = accent
    @get:JvmName("getFocusRingColor")
    val FocusRing = accent
    val focusBorder = accent

    @Composable @ReadOnlyComposable
    fun focusRing(): Color = color(scheme.focusRing)

    @Composable @ReadOnlyComposable
    fun focusBorder(): Color = color(scheme.focusRing)

    val focusBackground = Color(0xFFD9D9D9)

    @Composable @ReadOnlyComposable
    fun surfaceFocused(): Color = color(scheme.focusBackground)

    @Composable @ReadOnlyComposable
    fun secondaryFocused(): Color = color(scheme.focusBackground)

    @Composable @ReadOnlyComposable
    fun primaryButtonFocused(): Color = color(scheme.focusBackground)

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
