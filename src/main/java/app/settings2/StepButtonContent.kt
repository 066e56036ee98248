package app.settings2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors

/**
 * The sign on a stepper card's button, minus for kind 0 and plus for kind 1; it takes the primary
 * colour while the button has focus. The colour is multiplied by [alpha].
 */
internal class StepButtonContent(
    private val alpha: Float,
    private val focused: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            Text(
                text = if (kind == 0) "\u2212" else "+",
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 14.dp, vertical = 6.dp),
                color = (if (focused.value) AppColors.Primary else AppColors.TextPrimary).copy(alpha = alpha),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
