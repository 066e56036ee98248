package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The container of the selected row of an option list: the focus ring colour, faint. */
@Composable
fun selectedContainerColor(): Color = AppColors.focusRing.copy(alpha = 0.2f)
