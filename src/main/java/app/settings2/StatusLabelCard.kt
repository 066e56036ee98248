/*
 * Renders a padded label in a card column, with its colour taken from a caller-owned boolean
 * state: primary when true and the normal text colour when false.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors as ColorTokens

internal class StatusLabelCard(
    private val selectedState: MutableState<Boolean>,
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier =
            Modifier.padding(horizontal = 14.dp, vertical = 8.dp)

        val style = MaterialTheme.typography.labelLarge
        // Reading the state value during composition makes the text recompose whenever the caller
        // flips the flag.
        val color = if (this.selectedState.value) ColorTokens.primary else ColorTokens.textPrimary
        Text(this.label, modifier, color, style = style)
    }
}
