package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow of an expanded card, which collapses it. */
val collapseIcon: ImageVector get() = Icons.Filled.KeyboardArrowUp

/** The arrow of a collapsed card, which expands it. */
val expandIcon: ImageVector get() = Icons.Filled.KeyboardArrowDown

/** The check mark shown on a selected card. */
val selectedIcon: ImageVector get() = Icons.Filled.Check
