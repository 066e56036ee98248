package app.ui.stream

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the decompiled lambdas draw: the "See all" card's chevron. */
object IconPainters {
    fun chevronRight(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
