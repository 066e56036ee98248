package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import ui.theme.ColorScheme

// Colors of the sidebars (app/di/SidebarKt.kt). The selected item takes the theme's accent; the
// rest are the same in every theme.

/** Background of a selected item in the open classic drawer, and the tint of its icon. */
val AccentColor: Color
    @Composable @ReadOnlyComposable get() = AppColors.primary()

/** Text and icon on [AccentColor]. */
val OnAccentColor: Color
    @Composable @ReadOnlyComposable get() = Color(ColorScheme.current(currentComposer).onSecondary.toULong())

val ContentColor = Color(0xFFE6E6E6)

val MutedContentColor = Color(0xFF9E9E9E)

val FocusedBackgroundColor = Color(0xFFFFFFFF)

val FocusedContentColor = Color(0xFF111111)

/** Border and gradient of the modern sidebar's pill. */
val SidebarBorderColor = Color(0xFF5A616B)

val SidebarGradientStart = Color(0xE6353A41)

val SidebarGradientEnd = Color(0xE02C3036)
