package app.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a status pill that succeeded (green). */
fun checkIcon(): ImageVector = Icons.Filled.Check

/** The error mark of a status pill that failed (red). */
fun errorIcon(): ImageVector = Icons.Filled.Error
