package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The container of a focused row of an option list, whether selected or not. */
@Composable
fun focusedSurfaceColor(): Color = AppColors.surface
