/*
 * Renders one of two card bodies, reading three untyped slots differently by variant. Variant 0
 * reads them as a modifier, a progress state and an ExoPlayer, and hosts an Android view built
 * from remembered function objects. Any other variant reads them as an icon, a title and a
 * subtitle for a text row. alpha fades the row's colours and is passed to the seek-bar layer.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.theme.AppColors

/**
 * primary, secondary and player must hold the types the chosen variant casts them to, or the casts
 * throw ClassCastException.
 */
internal class CardContentLambda(
    private val variant: Int,
    private val highlighted: Boolean,
    private val alpha: Float,
    private val isPlayingState: MutableState<Boolean>,
    private val primary: Any?,
    private val secondary: Any?,
    private val player: Any?,
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the player view; every other value, negative ones included, falls through
        // to the text row.
        when (variant) {
            0 -> animatedContent()
            else -> cardContent()
        }
    }

    @Composable
    private fun cardContent() {
        val icon = primary as ImageVector
        val title = secondary as String
        val subtitle = player as String
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Accent only while the shared playing flag is true and this card is highlighted;
            // reading the state here recomposes the row when the flag changes.
            val iconColor = if (isPlayingState.value && highlighted) AppColors.Accent else AppColors.TextSecondary
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = iconColor.copy(alpha = alpha),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1 gives the text column the width left after the fixed icons, keeping the
            // chevron at the right edge while long text ends in an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = AppColors.TextPrimary.copy(alpha = alpha),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = AppColors.TextSecondary.copy(alpha = alpha),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.TextSecondary.copy(alpha = alpha),
            )
        }
    }

    @Composable
    private fun animatedContent() {
        val baseModifier = primary as Modifier
        val progressState = secondary as State<*>
        val exoPlayer = player as ExoPlayer

        val clippedModifier = baseModifier.clipToBounds()
        // Keyed on progressState and alpha, so the same layer block is reused until one of them
        // changes, keeping the modifier chain equal across recompositions.
        val seekBarCallback = remember(
            progressState,
            alpha,
        ) {
            SeekBarLambda(progressState, alpha, 1)
        }
        val seekAttachedModifier = clippedModifier.graphicsLayer(seekBarCallback)

        val onKey = remember(exoPlayer, isPlayingState, highlighted) {
            PlayerClickLambda(
                exoPlayer = exoPlayer,
                highlighted = highlighted,
                isPlayingState = isPlayingState,
            )
        }

        val onFocusChanged = remember(highlighted) {
            FocusRingLambda(highlighted, 0)
        }

        // AndroidView calls factory only once to create the view, so an onKey rebuilt after its
        // keys change does not recreate it; update runs after creation and again whenever a new
        // update object is supplied.
        AndroidView(
            factory = onKey,
            modifier = seekAttachedModifier,
            update = onFocusChanged,
        )
    }
}
