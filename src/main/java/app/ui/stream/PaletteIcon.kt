package app.ui.stream

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a subtitle colour row. */
fun getPaletteIcon(): ImageVector = Icons.Filled.Palette
