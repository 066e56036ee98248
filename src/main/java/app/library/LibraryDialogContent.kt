/*
 * Renders the library list dialog body on TV: name and description fields, a privacy option row
 * and a save button, all driven by the caller's dialog state and callbacks. The two text fields
 * share a read-only-until-activated scheme: a center or Enter key release on a field that isn't
 * editing turns its MutableState flag on, turns the other field's flag off and shows the soft
 * keyboard. Moving focus away from a field ends its editing. While isSaving is true the fields and
 * the button are disabled, and the button label changes to report progress.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.skrcatelog.app.R
import app.theme.AppColors as ThemeColors
import app.theme.LocalAppColors as LocalThemeColors

/**
 * The two editing flags and focus requesters are owned by the caller; this function only reads and
 * writes them.
 */
@Composable
internal fun ColumnScope.LibraryDialogContent(
    dialogState: LibraryDialogState,
    titleFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isSaving: Boolean,
    onTitleChange: (String) -> Unit,
    subtitleFocusRequester: FocusRequester,
    onSubtitleChange: (String) -> Unit,
    onPrivacyClick: (String) -> Unit,
    onSave: () -> Unit,
    isTitleEditing: MutableState<Boolean>,
    isSubtitleEditing: MutableState<Boolean>
) {
    // Text fields stay read-only until editing is started on them.
    OutlinedTextField(
        value = dialogState.title,
        onValueChange = onTitleChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(titleFocusRequester)
            .onFocusChanged { if (!it.isFocused) isTitleEditing.value = false }
            .onPreviewKeyEvent { event ->
                if (!isTitleEditing.value && event.type == KeyEventType.KeyUp &&
                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                ) {
                    // The subtitle flag is cleared so only this field is editable after
                    // activation.
                    isSubtitleEditing.value = false
                    isTitleEditing.value = true
                    keyboardController?.show()
                    // Returning true consumes the key, so the activating press doesn't reach the
                    // text field itself.
                    true
                } else {
                    // Once editing, or for other keys, the event passes through to normal field
                    // and focus handling.
                    false
                }
            },
        enabled = !isSaving,
        readOnly = !isTitleEditing.value,
        label = { Text(text = "Name") },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            isTitleEditing.value = false
        }),
        singleLine = true,
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.textPrimary,
            unfocusedTextColor = ThemeColors.textPrimary,
            focusedContainerColor = ThemeColors.surface,
            unfocusedContainerColor = ThemeColors.surface,
            cursorColor = ThemeColors.focusRing,
            focusedBorderColor = ThemeColors.focusRing,
            unfocusedBorderColor = ThemeColors.border,
            focusedLabelColor = ThemeColors.textSecondary,
            unfocusedLabelColor = ThemeColors.textTertiary
        )
    )

    // Unlike the title, the description has no Done action, so its editing ends only when focus
    // leaves it; it shows three to five lines.
    OutlinedTextField(
        value = dialogState.subtitle,
        onValueChange = onSubtitleChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(subtitleFocusRequester)
            .onFocusChanged { if (!it.isFocused) isSubtitleEditing.value = false }
            .onPreviewKeyEvent { event ->
                if (!isSubtitleEditing.value && event.type == KeyEventType.KeyUp &&
                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                ) {
                    // Mirror of the title's activation, clearing the title flag instead.
                    isTitleEditing.value = false
                    isSubtitleEditing.value = true
                    keyboardController?.show()
                    true
                } else {
                    false
                }
            },
        enabled = !isSaving,
        readOnly = !isSubtitleEditing.value,
        label = { Text(text = "Description") },
        singleLine = false,
        maxLines = 5,
        minLines = 3,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.textPrimary,
            unfocusedTextColor = ThemeColors.textPrimary,
            focusedContainerColor = ThemeColors.surface,
            unfocusedContainerColor = ThemeColors.surface,
            cursorColor = ThemeColors.focusRing,
            focusedBorderColor = ThemeColors.focusRing,
            unfocusedBorderColor = ThemeColors.border,
            focusedLabelColor = ThemeColors.textSecondary,
            unfocusedLabelColor = ThemeColors.textTertiary
        )
    )

    // Its color comes from the theme composition local, while the fields read AppColors directly.
    Text(
        text = stringResource(R.string.library_list_privacy),
        color = LocalThemeColors.current.textSecondary,
        style = MaterialTheme.typography.labelMedium
    )

    // Privacy choices come from libraryPrivacyOptions, which receives isSaving alongside the state
    // and click callback.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        libraryPrivacyOptions(dialogState, onPrivacyClick, isSaving)
    }

    // onSave can only fire while not saving, since the button is disabled during a save.
    Button(
        onClick = onSave,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isSaving,
        colors = ButtonDefaults.colors(
            containerColor = ThemeColors.surface,
            contentColor = ThemeColors.textPrimary
        )
    ) {
        Text(text = if (isSaving) "Saving..." else "Save")
    }
}
