/*
 * Exposes the player's parental-warnings panel as a static, Java-callable function that takes its
 * Composer and change flags explicitly and passes warnings, visibility, completion callback and
 * modifier unchanged to the composable.
 */
package app.player2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** WarningsPanel.kt's composable in the compiled form SubtitleDialogAction's restart calls it. */
object WarningsPanel {
    @JvmStatic
    fun render(
        warnings: List<ParentalWarning>,
        isVisible: Boolean,
        onAnimationComplete: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) { app.player2.WarningsPanel(warnings, isVisible, onAnimationComplete, modifier) }
}
