/*
 * Shows a titled message with two buttons. ContentPanelData carries the two strings, and callers
 * that hold a Composer call ContentPanelKt.contentPanel. That function hands the composer to
 * invokeComposable to run the private ContentPanel composable, and the two callbacks pass straight
 * through to the buttons.
 */
package app.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.settings2.LabelButton
import com.skrcatelog.app.R

/** A panel's text (ScreenContentLambda kind 2 shows it with its two actions). */
data class ContentPanelData(val title: String, val message: String)

/** The panel in compiled form: [panel]'s title and message, then OK ([onFirst]) and Cancel ([onSecond]). */
object ContentPanelKt {
    @JvmStatic
    fun contentPanel(panel: ContentPanelData, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { ContentPanel(panel, onFirst, onSecond) }
}

@Composable
private fun ContentPanel(panel: ContentPanelData, onFirst: () -> Unit, onSecond: () -> Unit) {
    // Title, message and button row are stacked with 12 dp between them, and the two buttons in
    // the row are spaced the same way.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(panel.title, style = MaterialTheme.typography.titleLarge)
        Text(panel.message, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // OK passes true and Cancel passes false as LabelButton's second argument, and both
            // labels are resolved from string resources during composition.
            LabelButton(stringResource(R.string.action_ok), true, onFirst)
            LabelButton(stringResource(R.string.action_cancel), false, onSecond)
        }
    }
}
