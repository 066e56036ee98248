// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A Surface that lays its content out in a padded, centred row, with labels in labelLarge.
 *
 * The parameters typed Nothing? are slots the app never fills (R8 removed them from its compiled
 * calls); they keep the order of the arguments and of the bits of the default mask that the
 * compiled calls pass.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: Nothing? = null,
    enabled: Boolean = true,
    scale: Nothing? = null,
    glow: Nothing? = null,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    tonalElevation: Nothing? = null,
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: Nothing? = null,
    interactionSource: Nothing? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape.surfaceShape,
        colors = colors.surfaceColors,
        scale = ClickableSurfaceDefaults.scale(),
        border = border.surfaceBorder,
    ) {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.labelLarge) {
            Row(
                Modifier.align(Alignment.Center).padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
