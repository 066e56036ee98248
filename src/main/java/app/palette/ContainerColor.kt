package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The container of an unselected row of an option list. */
@Composable
fun containerColor(): Color = AppColors.backgroundElevated
