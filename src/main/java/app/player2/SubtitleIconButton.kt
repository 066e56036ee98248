/*
 * Supplies composable box-slot content that draws `button` as an icon with no content description.
 * When `variant` is 0 the icon uses Icon's defaults, and any other value sizes it to 16 dp. Both
 * branches skip the call when the changed flags allow it.
 */
package app.player2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.compose.LoweredCalls

@OptIn(InternalComposeApi::class)
class SubtitleIconButton(
    val button: ImageVector,
    val variant: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // Skipping happens only when the masked value is exactly 16. For example, changed
                // = 0x10 gives 16 and skips to the group end, while 0x11 gives 17 and composes.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    LoweredCalls.Icon(button, null, null, 0L, composerImpl, 48, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    val iconModifier = Modifier.size(Dp(16f))
                    LoweredCalls.Icon(button, null, iconModifier, 0L, composerImpl, 432, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
