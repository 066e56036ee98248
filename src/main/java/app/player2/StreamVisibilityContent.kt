/*
 * Draws the source panel as a fixed-width card inside an animated visibility transition and hosts
 * SourcePanelBody in it. A click on the card calls onHidden only while the panel is visible. Key
 * events are held back during the enter or exit animation, and focus moves down to anchor when one
 * is given.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.sources.SourcePanelBody
import app.theme.focusBorderColor

class StreamVisibilityContent(
    private val visible: Boolean,
    private val onHidden: () -> Unit,
    private val focusRequester: FocusRequester,
    private val anchor: FocusRequester?,
    private val state: SourcePanelState,
    private val title: String,
    private val count: Boolean,
    private val description: String,
    private val selectedIndex: Int?,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // While the panel is hidden, the click goes to a remembered empty lambda, so a click
        // during the exit animation does nothing and the same instance is reused across
        // recompositions.
        val leaveAction = if (visible) onHidden else remember { {} }
        // Focus shows only through the border, which widens from a faint 1dp line to 2dp in the
        // focus color; the container color is the same in both states, and focusedScale 1.0 keeps
        // the card from growing.
        Card(
            onClick = leaveAction,
            modifier = Modifier
                .width(420.dp)
                .focusRequester(focusRequester)
                .then(
                    if (anchor != null) Modifier.focusProperties { down = anchor } else Modifier
                )
                .onPreviewKeyEvent {
                    // Swallow key presses while the panel is still animating
                    scope.transition.isRunning
                },
            shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
            colors = CardDefaults.colors(
                containerColor = Color(0xE3191919),
                focusedContainerColor = Color(0xE3191919),
            ),
            scale = CardDefaults.scale(focusedScale = 1.0f),
            border = CardDefaults.border(
                border = Border(
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.16f)),
                    shape = RoundedCornerShape(14.dp),
                ),
                focusedBorder = Border(
                    border = BorderStroke(2.dp, focusBorderColor()),
                    shape = RoundedCornerShape(14.dp),
                ),
            ),
        ) {
            // The body receives the same visible flag as the card, along with the panel state,
            // title, count flag, description and selected index.
            SourcePanelBody(state, visible, title, count, description, selectedIndex)
        }
    }
}
