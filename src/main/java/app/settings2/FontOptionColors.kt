package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The container of the chosen row of the font list (FontOptionItem): the theme's accent, faint. */
@Composable
@ReadOnlyComposable
internal fun accentSelectedRow(): Color = AppColors.primary().copy(alpha = 0.2f)

/** The container of the other rows of the font list: none. */
internal fun transparent(): Color = Color.Transparent
