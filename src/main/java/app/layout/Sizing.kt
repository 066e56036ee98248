package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers in the compiled form the decompiled lambdas call (sizes in dp). */
object Sizing {
    /** Modifier.fillMaxSize(). */
    val fillMax: Modifier = Modifier.fillMaxSize()

    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
