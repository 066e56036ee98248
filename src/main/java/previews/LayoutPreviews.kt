package previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.theme.AppColors as ColorTokens

/**
 * Small drawings of the three home layouts for the layout cards, in compiled form: [changed] and
 * the long after it are the compiled call's flags, [modifier] places the drawing.
 */
object LayoutPreviews {
    /** Classic: rows of posters under their titles. */
    @JvmStatic
    fun classicPreview(changed: Int, unused: Long, composer: Composer, modifier: Modifier) =
        invokeComposable(composer) { PosterRows(modifier, rows = 3, perRow = 5, hero = false) }

    /** Grid: one grid of posters. */
    @JvmStatic
    fun gridPreview(changed: Int, unused: Long, composer: Composer, modifier: Modifier) =
        invokeComposable(composer) { PosterRows(modifier, rows = 3, perRow = 7, hero = false) }

    /** Modern: a hero above one row of posters. */
    @JvmStatic
    fun modernPreview(changed: Int, unused: Long, composer: Composer, modifier: Modifier) =
        invokeComposable(composer) { PosterRows(modifier, rows = 1, perRow = 5, hero = true) }
}

@Composable
private fun PosterRows(modifier: Modifier, rows: Int, perRow: Int, hero: Boolean) {
    val shape = RoundedCornerShape(3.dp)
    Column(
        modifier = modifier.fillMaxSize().background(ColorTokens.backgroundElevated, RoundedCornerShape(8.dp)).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (hero) {
            Box(Modifier.fillMaxWidth().weight(2f).background(ColorTokens.backgroundCard, shape))
        }
        repeat(rows) {
            Row(modifier = Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                repeat(perRow) {
                    Box(Modifier.weight(1f).fillMaxHeight().background(ColorTokens.divider, shape))
                }
            }
        }
    }
}
