/*
 * Emits a vertical stack of full-width buttons into the caller's column, in a fixed order: primary
 * action, toggle action, optional extra action, secondary action and optional last action. The
 * click handlers and the visibility of the optional buttons come from the constructor values, so
 * the stack reflects the state passed in at construction.
 */
package app.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import app.theme.AppColors as SysalinColors

class ConfirmDialogContent(
    val isPrimaryDisabled: Boolean,
    val primaryFocusRequester: FocusRequester,
    val onPrimaryClick: () -> Unit,
    val isToggled: Boolean,
    val onToggledClick: () -> Unit,
    val onUntoggledClick: () -> Unit,
    val showExtraAction: Boolean,
    val onExtraClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val showOptionalAction: Boolean,
    val onOptionalClick: () -> Unit,
    val isPrimaryActive: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the primary button carries a focus requester and an enabled flag. When
        // isPrimaryDisabled is true, this button is disabled while the others stay enabled.
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth().focusRequester(primaryFocusRequester),
            enabled = !isPrimaryDisabled,
            colors = ButtonDefaults.colors(
                containerColor = SysalinColors.buttonBackground,
                contentColor = SysalinColors.textPrimary,
            ),
        ) {
            // isPrimaryActive only picks the label content; it changes neither the click handler
            // nor enablement.
            PrimaryActionLabel(isPrimaryActive)
        }
        // The handler is chosen when this content composes. With isToggled true, a click runs
        // onToggledClick, otherwise onUntoggledClick, and the label follows the same flag.
        Button(
            onClick = if (isToggled) onToggledClick else onUntoggledClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.colors(
                containerColor = SysalinColors.buttonBackground,
                contentColor = SysalinColors.textPrimary,
            ),
        ) {
            ToggleActionLabel(isToggled)
        }
        // When this flag is false the button is left out entirely, so the secondary button sits
        // directly under the toggle.
        if (showExtraAction) {
            Button(
                onClick = onExtraClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.colors(
                    containerColor = SysalinColors.buttonBackground,
                    contentColor = SysalinColors.textPrimary,
                ),
            ) {
                ExtraActionLabel()
            }
        }
        Button(
            onClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.colors(
                containerColor = SysalinColors.buttonBackground,
                contentColor = SysalinColors.textPrimary,
            ),
        ) {
            SecondaryActionLabel()
        }
        // This button comes last in the stack when shown; when it is hidden, the secondary button
        // ends the column.
        if (showOptionalAction) {
            Button(
                onClick = onOptionalClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.colors(
                    containerColor = SysalinColors.buttonBackground,
                    contentColor = SysalinColors.textPrimary,
                ),
            ) {
                OptionalActionLabel()
            }
        }
    }
}
