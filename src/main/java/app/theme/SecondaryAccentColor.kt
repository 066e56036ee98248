package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import ui.theme.ColorScheme

/**
 * The selected theme's second accent (its palette's secondaryVariant), as the torrent badge of a
 * stream card takes it.
 */
@Composable
@ReadOnlyComposable
fun secondaryAccentColor(): Color = Color(ColorScheme.current(currentComposer).secondaryVariant.toULong())
