package app.ui.stream

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Static helpers R8 gathered into one class; here only the default icon of a settings action
 * button.
 */
object IconPainterFactory {
    /** The icon a settings action button shows when its caller gives none. */
    @JvmStatic
    fun defaultIcon(): ImageVector = Icons.Filled.ChevronRight
}
