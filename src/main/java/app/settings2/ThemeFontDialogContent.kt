/*
 * Renders a two-choice dialog body for one of two boolean flags, chosen by focused: 0 picks the
 * primary flag and any other value picks the secondary one. The composable reads the flag from
 * uiState and highlights the matching on or off button. Each of those buttons clicks through a
 * DialogOptionAction that carries viewModel, onDismiss and a numeric code. A right-aligned cancel
 * button dispatches DialogDismissAction with its own code.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import app.theme.AppColors as ColorTokens

@Composable
fun ColumnScope.ThemeFontDialogContent(
    focused: Int,
    viewModel: TraktViewModel,
    uiState: MutableState<TraktUiState>,
    onDismiss: MutableState<Int>,
) {
        // Reading through the delegate makes this body recompose whenever uiState is replaced.
        val state by uiState
        // Any focused value other than 0, such as 1 or 5, falls to secondaryChoice.
        val themeItems = if (focused == 0) {
            state.primaryChoice
        } else {
            state.secondaryChoice
        }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Highlighted when the flag is true. For example, primaryChoice true gives a
            // textSecondary container with black text, while the other button keeps the surface
            // colour.
            Button(
                onClick = DialogOptionAction(viewModel, onDismiss, if (focused == 0) 3 else 1),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.colors(
                    containerColor = if (themeItems) ColorTokens.textSecondary else ColorTokens.surface(),
                    contentColor = if (themeItems) Color.Black else ColorTokens.textPrimary
                ),
                content = if (focused == 0) SettingsEvent.primaryOnContent else SettingsEvent.secondaryOnContent
            )
            // This button uses the inverse condition, so exactly one of the two buttons is
            // highlighted at any time.
            Button(
                onClick = DialogOptionAction(viewModel, onDismiss, if (focused == 0) 4 else 2),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.colors(
                    containerColor = if (!themeItems) ColorTokens.textSecondary else ColorTokens.surface(),
                    contentColor = if (!themeItems) Color.Black else ColorTokens.textPrimary
                ),
                content = if (focused == 0) SettingsEvent.primaryOffContent else SettingsEvent.secondaryOffContent
            )
            // Arrangement.End pushes the cancel button to the right edge of the dialog.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                Button(
                    onClick = DialogDismissAction(onDismiss, if (focused == 0) 19 else 18),
                    colors = ButtonDefaults.colors(
                        containerColor = ColorTokens.surface(),
                        contentColor = ColorTokens.textPrimary
                    ),
                    content = if (focused == 0) SettingsEvent.primaryCancelContent else SettingsEvent.secondaryCancelContent
                )
            }
        }
}
