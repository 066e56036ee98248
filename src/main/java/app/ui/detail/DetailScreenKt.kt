package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors

/** The two lines an overlay of the details screen shows, read when it is composed. */
class OverlayState(@JvmField val first: State<String?>, @JvmField val second: State<String?>)

/** Details-screen pieces in compiled form, as ComposeLambdaDispatcher's kinds 10 and 12 call them. */
object DetailScreenKt {
    /** A card of [shape] in the card colour, standing where an image is not shown. */
    @JvmStatic
    fun Placeholder(shape: Shape, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) { Box((modifier ?: Modifier).fillMaxSize().background(AppColors.backgroundCard, shape)) }

    /** The overlay's [title] over its [subtitle]; a null line is left out. */
    @JvmStatic
    fun OverlayContent(title: String?, subtitle: String?, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Column {
                title?.let { Text(it, style = MaterialTheme.typography.titleLarge, color = AppColors.textPrimary) }
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium, color = AppColors.textSecondary) }
            }
        }
}
