package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an empty catalog grid. */
val EmptyCatalogIcon: ImageVector = Icons.Default.Movie
