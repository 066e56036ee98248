package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Move up" arrow of the Trakt lists' order buttons. */
object UpArrowIcon {
    fun get(): ImageVector = Icons.Filled.KeyboardArrowUp
}

/** The "Move down" arrow of the Trakt lists' order buttons. */
object DownArrowIcon {
    fun get(): ImageVector = Icons.Filled.KeyboardArrowDown
}
