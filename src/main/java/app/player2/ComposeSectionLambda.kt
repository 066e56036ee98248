/*
 * Each of the four functions returns a composable lambda for a slot: a player overlay, a confirm
 * dialog body, a regex presets dialog body and a selection list. The lambdas read their
 * MutableState holders during composition, so a write to any holder recomposes the part that read
 * it. Callbacks handed to child composables are action objects wrapped in remember, with the
 * captured inputs as keys. Children get the same instance across recompositions and a fresh one
 * only when a key changes. Both dialog bodies put their text field inside a clickable Surface
 * whose border shows focus, with a right-aligned button row below.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.actions.CapturedAction
import app.actions.DialogInputField
import app.actions.StatePairAction
import app.dialogs.DialogLabels
import app.dialogs.DialogRequest
import app.fields.RegexPatternField
import app.focus.FocusStateUpdater
import app.input.FocusRequestAction
import app.labels.ConfirmButtonLabel
import app.lists.SelectionList
import app.presets.PresetChipsContent
import app.selection.SelectionAction
import app.state.ViewModelStateAction
import app.theme.AppColors
import com.dokar.quickjs.binding.b_2
import com.skrcatelog.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the overlay by handing PlayerScreen the current state, the focus requesters, a chosen
 * initial focus target and a fixed sequence of callbacks. Most callbacks are ViewModelAction
 * objects keyed only on viewModel, so they survive recompositions until the view model itself
 * changes. PlayerScreen takes these arguments by position, so adding, removing or reordering
 * entries here shifts every later argument. The overlay focus flag goes last as a plain Boolean
 * read, so toggling it recomposes this lambda.
 */
internal fun playerOverlayContent(
    viewModel: PlayerViewModel,
    primaryFocusRequester: FocusRequester,
    secondaryFocusRequester: FocusRequester,
    overlayFocusRequester: FocusRequester,
    promptFocusRequester: FocusRequester,
    uiState: MutableState<PlayerUiState>,
    onContextAction: (Any?, Any?, Any?) -> Any?,
    onBack: () -> Unit,
    isOverlayFocused: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val context = LocalContext.current
    val state = uiState.value
    // Without overlay focus, initial focus goes to the prompt only while it is shown
    var initialFocusRequester: FocusRequester? = overlayFocusRequester
    if (!isOverlayFocused.value) {
        // With isOverlayFocused false, a visible prompt with promptItem set gives
        // promptFocusRequester. A visible prompt whose promptItem is null gives null, so
        // PlayerScreen gets no initial target. With the flag true, overlayFocusRequester is kept.
        initialFocusRequester =
            if (uiState.value.isPromptVisible && uiState.value.promptItem != null) promptFocusRequester else null
    }
    PlayerScreen(
        state,
        viewModel,
        primaryFocusRequester,
        secondaryFocusRequester,
        initialFocusRequester,
        remember(viewModel) { ViewModelAction(viewModel, 14) },
        remember(viewModel) { ViewModelAction(viewModel, 20) },
        remember(viewModel) { ViewModelAction(viewModel, 21) },
        remember(viewModel) { ViewModelAction(viewModel, 22) },
        remember(viewModel) { ViewModelValueAction(viewModel, 15) },
        remember(viewModel) { ViewModelAction(viewModel, 23) },
        remember(viewModel) { ViewModelAction(viewModel, 24) },
        remember(viewModel) { ViewModelAction(viewModel, 25) },
        remember(viewModel) { ViewModelAction(viewModel, 26) },
        remember(viewModel) { ViewModelAction(viewModel, 27) },
        remember(viewModel) { ViewModelAction(viewModel, 15) },
        remember(uiState, viewModel) { ViewModelStateAction(viewModel, uiState, 8) },
        remember(viewModel, uiState, onContextAction, context) {
            // Keyed on all four captured inputs, so a new context or onContextAction rebuilds the
            // action instead of leaving it holding the old one.
            CapturedAction(viewModel, onContextAction, context, uiState, 4)
        },
        remember(viewModel) { ViewModelAction(viewModel, 16) },
        remember(viewModel) { ViewModelAction(viewModel, 17) },
        remember(viewModel) { ViewModelAction(viewModel, 18) },
        remember(onBack) { b_2(10, onBack) },
        isOverlayFocused.value,
    )
}

/**
 * Lays out the input surface, then a row of cancel, secondary and confirm buttons.
 * FocusStateUpdater gets isFieldFocused, and the Surface's onClick gets a FocusRequestAction built
 * on the same focusRequester that DialogInputField receives. focusedScale of 1.0f keeps the
 * surface from growing on focus, so focus shows only through the 1dp border turning into a 2dp
 * focus ring. Those remember blocks have no keys, so they keep the holders captured on first
 * composition.
 */
internal fun confirmDialogContent(
    isFieldFocused: MutableState<Boolean>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    inputText: MutableState<String>,
    onCancel: () -> Unit,
    onSecondaryAction: () -> Unit,
    isBusy: MutableState<Boolean>,
    request: DialogRequest,
    onConfirm: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged(remember { FocusStateUpdater(isFieldFocused, 5) }),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.surface(),
            focusedContainerColor = AppColors.surface(),
        ),
        border = ClickableSurfaceDefaults.border(
            border = Border(BorderStroke(1.dp, AppColors.Border), shape = RoundedCornerShape(10.dp)),
            focusedBorder = Border(BorderStroke(2.dp, AppColors.focusRing()), shape = RoundedCornerShape(10.dp)),
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        onClick = remember { FocusRequestAction(focusRequester, 2) },
        content = { DialogInputField(focusRequester, keyboardController, inputText, isFieldFocused) },
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arrangement.End packs the three buttons against the right edge in the order written:
        // cancel, secondary action, confirm.
        Button(
            onClick = onCancel,
            colors = ButtonDefaults.colors(containerColor = AppColors.surface(), contentColor = AppColors.TextPrimary),
            content = DialogLabels.cancel,
        )
        // Fixed 8dp gap between cancel and the secondary action.
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = onSecondaryAction,
            colors = ButtonDefaults.colors(containerColor = AppColors.surface(), contentColor = AppColors.TextPrimary),
            content = DialogLabels.secondaryAction,
        )
        // Same 8dp gap before the confirm button.
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = remember(isBusy, request, inputText, onConfirm) {
                // The confirm action captures the request, onConfirm, the busy flag and the typed
                // text. Any change to one of those keys rebuilds it, so a click never works on a
                // replaced request or callback. ConfirmButtonLabel receives the same isBusy
                // holder, so the label recomposes when that flag is written.
                CapturedAction(request, onConfirm, isBusy, inputText, 8)
            },
            colors = ButtonDefaults.colors(containerColor = AppColors.primary(), contentColor = AppColors.TextPrimary),
            content = { ConfirmButtonLabel(isBusy) },
        )
    }
}

/**
 * Shows a title, a row of preset chips, the pattern field, an optional error line and cancel,
 * clear and save buttons. The whole dialog is held under 460dp tall. The chips, the field, the
 * clear action and the save action all share the patternText and errorMessage holders. A write
 * made by any of them is seen by the others on the next recomposition. The Box caps height only,
 * while the Column spaces its children 12dp apart.
 */
internal fun regexPresetsDialogContent(
    patternText: MutableState<String>,
    presets: List<*>,
    errorMessage: MutableState<String?>,
    isFieldFocused: MutableState<Boolean>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    onCancel: () -> Unit,
    originalPattern: String,
    onSave: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().heightIn(max = 460.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.autoplay_regex_presets),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.titleSmall,
            )
            // The row's content comes from PresetChipsContent, built from presets, patternText and
            // errorMessage. It is remembered with patternText as the only key, so a new presets
            // list alone does not rebuild it.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(patternText) { PresetChipsContent(presets, patternText, errorMessage, 22) },
            )
            // Same focus treatment as the confirm dialog. RegexPatternField also receives
            // errorMessage, so the field and the error line below read one holder.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember { FocusStateUpdater(isFieldFocused, 8) }),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = AppColors.surface(),
                    focusedContainerColor = AppColors.surface(),
                ),
                border = ClickableSurfaceDefaults.border(
                    border = Border(BorderStroke(1.dp, AppColors.Border), shape = RoundedCornerShape(10.dp)),
                    focusedBorder = Border(BorderStroke(2.dp, AppColors.focusRing()), shape = RoundedCornerShape(10.dp)),
                ),
                shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
                onClick = remember { FocusRequestAction(focusRequester, 3) },
                content = {
                    RegexPatternField(focusRequester, keyboardController, patternText, isFieldFocused, errorMessage)
                },
            )
            // The line appears only while errorMessage holds a value. The fallback to an empty
            // string is needed because MutableState.value is an interface property, which Kotlin
            // cannot smart-cast after the null check.
            if (errorMessage.value != null) {
                Text(
                    text = errorMessage.value ?: "",
                    color = AppColors.Error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Button(
                    onClick = onCancel,
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.surface(),
                        contentColor = AppColors.TextPrimary,
                        focusedContainerColor = AppColors.surfaceFocused(),
                        focusedContentColor = AppColors.TextFocused,
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                    content = DialogLabels.regexCancel,
                )
                Spacer(Modifier.width(8.dp))
                // StatePairAction receives both the pattern and error holders, and its remember is
                // keyed on patternText alone.
                Button(
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.surface(),
                        contentColor = AppColors.TextPrimary,
                        focusedContainerColor = AppColors.surfaceFocused(),
                        focusedContentColor = AppColors.TextFocused,
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                    onClick = remember(patternText) { StatePairAction(patternText, errorMessage, 6) },
                    content = DialogLabels.regexClear,
                )
                Spacer(Modifier.width(8.dp))
                Button(
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.primary(),
                        contentColor = AppColors.TextPrimary,
                        focusedContainerColor = AppColors.surfaceFocused(),
                        focusedContentColor = AppColors.TextFocused,
                    ),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                    onClick = remember(patternText, originalPattern, onSave) {
                        // The save action captures originalPattern and onSave along with both
                        // holders. A new starting pattern or save callback rebuilds it.
                        CapturedAction(originalPattern, onSave, patternText, errorMessage, 9)
                    },
                    content = DialogLabels.regexSave,
                )
            }
        }
    }
}

/**
 * Forwards the item lists and query straight to SelectionList and builds one selection callback
 * for it. The remember keys are onItemSelected, selectedItems, coroutineScope and extraItems.
 * listState and selectionState are holders, so contents written to them are read through the same
 * references rather than triggering a rebuild.
 */
internal fun selectionListContent(
    primaryItems: List<*>,
    secondaryItems: List<*>,
    query: String,
    onItemSelected: (Any?) -> Unit,
    selectedItems: List<*>,
    coroutineScope: CoroutineScope,
    extraItems: List<*>,
    listState: MutableState<*>,
    selectionState: MutableState<*>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SelectionList(
        primaryItems,
        secondaryItems,
        query,
        remember(onItemSelected, selectedItems, coroutineScope, extraItems) {
            // SelectionAction receives the coroutine scope and both state holders along with the
            // selection callback and the selected and extra item lists.
            SelectionAction(onItemSelected, selectedItems, coroutineScope, listState, extraItems, selectionState, 0)
        },
        extraItems,
        selectedItems,
    )
}
