package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the subtitle language rows. */
object IntArrays {
    /** The icon of a subtitle language row. */
    fun getLanguageIcon(): ImageVector = Icons.Filled.Language
}
