/*
 * Builds the card for installing an addon from a typed URL, made of a title, a URL field inside a
 * focusable surface, an install button and an animated error line. AddonInstallCard reads
 * installUrl, isInstalling and installError from uiState and sends edits and installs to the view
 * model, so the field shows whatever text the state holds. The isEditing flag is shared with
 * AddonUrlField as isFocused: focus changes, the Done key and the button all write it, and the
 * cursor colour reads it. Both submit paths hide the keyboard, clear the flag and call
 * installAddon, and both end with focus on the install button.
 */
package app.ui.compose4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.theme.AppColors
import com.skrcatelog.app.R

/**
 * List item with the URL field and install button used to add an addon by its URL.
 */
@Composable
internal fun AddonInstallCard(
    fieldFocusRequester: FocusRequester,
    installFocusRequester: FocusRequester,
    viewModel: AddonsViewModel,
    keyboardController: SoftwareKeyboardController?,
    isEditing: MutableState<Boolean>,
    inputFocusRequester: FocusRequester,
    uiState: State<AddonManagerUiState>,
) {
    // animateContentSize lets the card's height ease when the error line appears or disappears,
    // instead of jumping.
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.backgroundCard),
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = stringResource(R.string.addon_install_title),
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The surface takes weight 1f, so the field fills whatever width the button and the
            // 12dp gap leave.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This surface is the D-pad focus target for the field (fieldFocusRequester). With
                // focusedScale at 1f it does not grow on focus, so focus shows only as the border
                // changing from 1dp to 2dp in the primary colour. A click only sets isEditing to
                // true.
                Surface(
                    onClick = { isEditing.value = true },
                    modifier = Modifier.weight(1f).focusRequester(fieldFocusRequester),
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = AppColors.backgroundElevated,
                        focusedContainerColor = AppColors.backgroundElevated,
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                    border = ClickableSurfaceDefaults.border(
                        border = Border(
                            border = BorderStroke(1.dp, AppColors.Border),
                            shape = RoundedCornerShape(12.dp),
                        ),
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, AppColors.primary),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    ),
                ) {
                    // The field gets its text from uiState and passes each edit to
                    // onInstallUrlChange, so typing shows up only after the view model updates
                    // installUrl. On Done it starts the install and then moves focus to the
                    // install button.
                    AddonUrlField(
                        focusRequester = inputFocusRequester,
                        keyboardController = keyboardController,
                        onSubmit = {
                            viewModel.installAddon()
                            installFocusRequester.requestFocus()
                        },
                        focusManager = LocalFocusManager.current,
                        value = uiState.value.installUrl,
                        onValueChange = viewModel::onInstallUrlChange,
                        isFocused = isEditing,
                    )
                }
                // A click hides the keyboard, clears the editing flag and moves focus onto this
                // button, and only then starts the install. The button is disabled while
                // isInstalling is true, so a running install cannot be started again from here.
                Button(
                    onClick = {
                        keyboardController?.hide()
                        isEditing.value = false
                        installFocusRequester.requestFocus()
                        viewModel.installAddon()
                    },
                    modifier = Modifier.focusRequester(installFocusRequester),
                    enabled = !uiState.value.isInstalling,
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(12.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.backgroundCard,
                        contentColor = AppColors.TextPrimary,
                        focusedContainerColor = AppColors.focusBackground,
                        focusedContentColor = AppColors.Accent,
                    ),
                ) {
                    // The label follows isInstalling: while it is true, the button shows
                    // addon_installing, otherwise addon_install.
                    Text(
                        text = stringResource(
                            if (uiState.value.isInstalling) R.string.addon_installing else R.string.addon_install
                        )
                    )
                }
            }
            // The non-scoped overload, so the default enter/exit transitions are used
            AnimatedVisibility(visible = uiState.value.installError != null) {
                // This text still recomposes during the exit animation, after installError has
                // become null, and orEmpty makes it show an empty string instead of failing on
                // null.
                Text(
                    text = uiState.value.installError.orEmpty(),
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * Single-line URL input; the cursor is only drawn while the field is focused.
 */
@Composable
internal fun AddonUrlField(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    onSubmit: () -> Unit,
    focusManager: FocusManager,
    value: String,
    onValueChange: (String) -> Unit,
    isFocused: MutableState<Boolean>,
) {
    // The 12dp padding keeps the text inside the surface's border, and CenterStart centres it
    // vertically at the start edge.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The Uri keyboard type and the Done IME action tell the on-screen keyboard to offer a URL
        // layout and a Done key, and singleLine stops Enter from adding new lines.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    // Each time the field gains focus the keyboard is shown again. Losing focus
                    // only clears the flag; the keyboard is hidden only by Done or by the install
                    // button.
                    if (focusState.isFocused) keyboardController?.show()
                },
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.TextPrimary),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
                isFocused.value = false
                onSubmit()
            }),
            singleLine = true,
            cursorBrush = SolidColor(if (isFocused.value) AppColors.Accent else Color.Transparent),
            decorationBox = { innerTextField ->
                Box {
                    // The hint appears only while the text is empty. As the earlier child in the
                    // Box, it is drawn underneath the text field.
                    if (value.isEmpty()) {
                        Text(text = stringResource(R.string.addon_install_hint))
                    }
                    // BasicTextField requires the decoration box to call innerTextField exactly
                    // once, or the editable text is not shown.
                    innerTextField()
                }
            },
        )
    }
}
