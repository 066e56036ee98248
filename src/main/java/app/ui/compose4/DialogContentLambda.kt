/*
 * Builds composable content lambdas for the app's TV dialogs and settings screens. Each factory
 * takes state, focus requesters and callbacks, and returns a lambda with a receiver scope
 * (BoxScope, ColumnScope, LazyItemScope or AnimatedVisibilityScope) for a container to invoke. The
 * two confirm builders show a height-capped, scrollable summary of pending changes with totals,
 * then either a spinner or Cancel and Confirm buttons, chosen by isApplying. The other builders
 * wire remembered handler objects into a settings list, a single-line text field, an account
 * section, a cast filmography and a two-column grid of mode buttons. The object holds no state of
 * its own; the lambdas read the passed-in state while composing, so changes to that state
 * recompose them.
 */
package app.ui.compose4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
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
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.PersonDetail
import app.account.ProfileSettingsState
import app.lambda.SettingsListLambda
import app.settings2.AccountSection
import app.settings2.KeyboardDoneLambda
import app.player2.PlayerUiState as PlayerSettingsUiState
import app.player2.PlayerViewModel as PlayerSettingsViewModel
import app.settings2.SettingsDialogState
import app.settings2.SettingsStateAction
import app.settings2.SettingsViewModel
import app.settings2.StateSetter
import app.settings2.TextFieldKeyHandlers
import app.settings2.closeButtonContent
import app.ui.actions.ModeSelectLambda
import app.ui.cast.CastDetailHeader
import app.ui.cast.CastSectionHeader
import app.ui.cast.CreditClickLambda
import app.ui.cast.FilmographyRow
import app.ui.content.LoadingIndicator
import app.ui.content.PosterCardStyle
import app.ui.forms.ValueChangeLambda
import app.ui.plugin.PluginConfirmContents
import app.plugin.CatalogEntry as PluginConfirmState
import app.theme.AppColors

/**
 * Every factory here is a plain, non-composable function whose body is a capturing lambda, so each
 * call returns a new lambda instance. A caller that needs the same instance across recompositions
 * has to cache it itself.
 */
internal object DialogContentLambda {

    /**
     * Renders the add-on change summary in a fixed order: added add-ons, removed add-ons, a
     * catalog-reordered note, disabled catalogs, then enabled catalogs. Each section appears only
     * when its list is non-empty or its flag is set. For example, addedAddons = [a] with
     * catalogsReordered = true shows the Added heading, one "+ " row for a, and then the reordered
     * note. The no-changes message is skipped in that case because one section already rendered.
     * The scroll state is passed in, so the caller owns the scroll position and it is kept across
     * recompositions.
     */
    fun addonConfirmContent(
        state: AddonConfirmState,
        scrollState: ScrollState,
        onCancel: () -> Unit,
        confirmFocusRequester: FocusRequester,
        onConfirm: () -> Unit
    ): @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.addon_confirm_title),
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.addon_confirm_subtitle),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Caps the change list at 320dp so a long list can't push the totals and buttons out
            // of view. Content taller than that scrolls inside the box instead.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp)
                    .background(AppColors.backgroundElevated, RoundedCornerShape(12.dp))
            ) {
                // The padding comes before verticalScroll in the chain, so the 12dp inset stays
                // fixed while only the rows inside it scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .verticalScroll(scrollState)
                ) {
                    // Added entries are shown in the success color with a "+ " prefix, and removed
                    // entries in the error color with a "- " prefix. The two blocks are otherwise
                    // built the same way, each ending with an 8dp gap.
                    if (state.addedAddons.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.addon_confirm_added),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.success,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (id in state.addedAddons) {
                            // Prefer the display name when one is known for the id
                            val name = state.addedAddonNames[id] ?: id
                            Text(
                                text = "+ " + name,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.success,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (state.removedAddons.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.addon_confirm_removed),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.error,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (id in state.removedAddons) {
                            // As with added add-ons, an id with no entry in removedAddonNames is
                            // shown raw. For example, an unknown id x renders as "- x".
                            val name = state.removedAddonNames[id] ?: id
                            Text(
                                text = "- " + name,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // A reorder is only a flag, so it yields one line of text with no list of the
                    // catalogs that moved.
                    if (state.catalogsReordered) {
                        Text(
                            text = stringResource(R.string.addon_confirm_catalog_reordered),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
                            color = AppColors.textSecondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // Catalog entries are joined to their prefix with string concatenation, so
                    // each entry's string form is shown as is, with no name lookup as for add-ons.
                    if (state.disabledCatalogs.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.addon_confirm_catalogs_disabled),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.error,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (entry in state.disabledCatalogs) {
                            Text(
                                text = "- " + entry,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (state.enabledCatalogs.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.addon_confirm_catalogs_enabled),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.success,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (entry in state.enabledCatalogs) {
                            Text(
                                text = "+ " + entry,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.success,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // This condition must mirror all five section checks above. A new section
                    // needs its own empty check added here, or the no-changes text would appear
                    // next to it.
                    if (state.addedAddons.isEmpty() && state.removedAddons.isEmpty() && !state.catalogsReordered &&
                        state.disabledCatalogs.isEmpty() && state.enabledCatalogs.isEmpty()
                    ) {
                        Text(
                            text = stringResource(R.string.addon_confirm_no_changes),
                            color = AppColors.textSecondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // Both totals count the full addons and catalogs lists in the state, not only the
            // changed entries listed above.
            Text(
                text = stringResource(R.string.addon_confirm_total_addons, state.addons.size),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textTertiary,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.addon_confirm_total_catalogs, state.catalogs.size),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textTertiary,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(24.dp))
            // While applying, the buttons are replaced by a spinner, so neither callback can fire
            // again until isApplying turns false. confirmFocusRequester is attached to a node only
            // while the buttons are shown.
            if (state.isApplying) {
                LoadingIndicator(Modifier.size(36.dp))
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The Cancel button uses the elevated background with a secondary focus color.
                    // It shares the circular shape and 2dp focus border with Confirm, so only the
                    // fill tells the two buttons apart.
                    Button(
                        onClick = onCancel,
                        shape = ButtonDefaults.shape(shape = CircleShape),
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.backgroundElevated,
                            focusedContainerColor = AppColors.secondaryFocused()
                        ),
                        border = ButtonDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape
                            )
                        ),
                        content = AddonConfirmContents.cancelLabel
                    )
                    // Only Confirm carries the caller's FocusRequester, so the caller can move
                    // focus straight to it once the dialog opens.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.focusRequester(confirmFocusRequester),
                        shape = ButtonDefaults.shape(shape = CircleShape),
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.primaryButton(),
                            focusedContainerColor = AppColors.primaryButtonFocused()
                        ),
                        border = ButtonDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape
                            )
                        ),
                        content = AddonConfirmContents.confirmLabel
                    )
                }
            }
        }
    }

    /**
     * The person header always renders. The filmography heading and row appear only when credits
     * is non-empty, and the heading receives credits.size as its count.
     */
    fun castDetailContent(
        detail: PersonDetail,
        credits: List<*>,
        posterCardStyle: PosterCardStyle,
        focusRequester: FocusRequester,
        onCreditClick: Function3<*, *, *, Unit>
    ): @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            CastDetailHeader(detail)
            if (credits.isNotEmpty()) {
                CastSectionHeader(stringResource(R.string.cast_detail_filmography), credits.size)
                // Keyed on onCreditClick, so the same click handler is reused across
                // recompositions and rebuilt only when the caller passes a different callback.
                val onItemClick = remember(onCreditClick) { CreditClickLambda(0, onCreditClick) }
                FilmographyRow(credits, posterCardStyle, focusRequester, onItemClick)
            }
        }
    }

    /**
     * Has the same layout as the add-on summary, but with only two sections, added and removed.
     * Entries are printed directly, with no id-to-name lookup. For example, added = [] and removed
     * = [p] shows the Removed heading and "- p", with no no-changes text. The total counts
     * state.plugins.
     */
    fun pluginConfirmContent(
        state: PluginConfirmState,
        scrollState: ScrollState,
        onCancel: () -> Unit,
        confirmFocusRequester: FocusRequester,
        onConfirm: () -> Unit
    ): @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.plugin_confirm_title),
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.plugin_confirm_subtitle),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp)
                    .background(AppColors.backgroundElevated, RoundedCornerShape(12.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .verticalScroll(scrollState)
                ) {
                    if (state.added.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.plugin_confirm_added),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.success,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (entry in state.added) {
                            Text(
                                text = "+ " + entry,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.success,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    if (state.removed.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.plugin_confirm_removed),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            color = AppColors.error,
                            style = MaterialTheme.typography.titleSmall
                        )
                        for (entry in state.removed) {
                            Text(
                                text = "- " + entry,
                                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 2.dp),
                                color = AppColors.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Shown only when both sections above were skipped, so it can never appear
                    // together with a change list.
                    if (state.added.isEmpty() && state.removed.isEmpty()) {
                        Text(
                            text = stringResource(R.string.plugin_confirm_no_changes),
                            color = AppColors.textSecondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            Text(
                text = stringResource(R.string.plugin_confirm_total, state.plugins.size),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textTertiary,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(24.dp))
            // As in the add-on dialog, the spinner replaces both buttons while applying. This also
            // detaches confirmFocusRequester until applying ends.
            if (state.isApplying) {
                LoadingIndicator(Modifier.size(36.dp))
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Button(
                        onClick = onCancel,
                        shape = ButtonDefaults.shape(shape = CircleShape),
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.backgroundElevated,
                            focusedContainerColor = AppColors.secondaryFocused()
                        ),
                        border = ButtonDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape
                            )
                        ),
                        content = PluginConfirmContents.cancelLabel
                    )
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.focusRequester(confirmFocusRequester),
                        shape = ButtonDefaults.shape(shape = CircleShape),
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.primaryButton(),
                            focusedContainerColor = AppColors.primaryButtonFocused()
                        ),
                        border = ButtonDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape
                            )
                        ),
                        content = PluginConfirmContents.confirmLabel
                    )
                }
            }
        }
    }

    /**
     * Wraps a LazyColumn whose item content comes from a SettingsListLambda built from the view
     * model, both states, the edit state and the focus requester. Rows are spaced 10dp apart, with
     * 8dp of bottom padding after the last row.
     */
    fun settingsGroupContent(
        firstState: State<*>,
        viewModel: SettingsViewModel,
        focusRequester: FocusRequester,
        secondState: State<*>,
        editState: MutableState<*>
    ): @Composable ColumnScope.() -> Unit = {
        val listContent = remember(firstState, viewModel, focusRequester, secondState) {
            // Built inside remember, so the LazyColumn gets the same content object across
            // recompositions. A new one is built only when firstState, viewModel, focusRequester
            // or secondState changes.
            SettingsListLambda(viewModel, firstState, focusRequester, secondState, editState, 9)
        }
        LazyColumn(
            contentPadding = PaddingValues(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = listContent
        )
    }

    /**
     * Renders a single-line text field bound to the text state. Edits go through a
     * ValueChangeLambda that also holds errorState, and the IME Done action goes through a
     * KeyboardDoneLambda holding the keyboard controller, which may be null. isFocused is only
     * read here, to choose the cursor color. The decoration box draws the bare inner field, so the
     * field gets no placeholder or border of its own.
     */
    fun textFieldCardContent(
        focusRequester: FocusRequester,
        keyboardController: SoftwareKeyboardController?,
        text: MutableState<String>,
        isFocused: MutableState<Boolean>,
        errorState: MutableState<*>
    ): @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
            // Remembered with no keys, so the handler read from TextFieldKeyHandlers on first
            // composition is kept for as long as this content stays in composition.
            val keyHandler = remember { TextFieldKeyHandlers.onKey }
            // Keyed on keyboardController, so a different controller, or a change to or from null,
            // builds a new Done handler.
            val onDone = remember(keyboardController) { KeyboardDoneLambda(keyboardController, 1) }
            // Keyed on text only, so passing a new text state builds a new handler, while a new
            // errorState alone reuses the one already built.
            val onValueChange = remember(text) { ValueChangeLambda(text, errorState, 3) }
            // onPreviewKeyEvent sees each key event before the field's own key handling. When the
            // handler returns true, the event is consumed and the field never receives it.
            BasicTextField(
                value = text.value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onPreviewKeyEvent(keyHandler),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDone),
                singleLine = true,
                // The cursor is only drawn while the field is focused
                cursorBrush = SolidColor(if (isFocused.value) AppColors.primary else Color.Transparent),
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
    }

    /**
     * Passes the profile's account info and loading flag to AccountSection along with both action
     * callbacks, a remembered dialog opener, and a flag that is true only while dialogState.isOpen
     * is false.
     */
    fun accountItemContent(
        state: ProfileSettingsState,
        onPrimaryAction: Function1<*, Unit>,
        onSecondaryAction: Function1<*, Unit>,
        dialogState: SettingsDialogState,
        showDialog: MutableState<Boolean>
    ): @Composable LazyItemScope.() -> Unit = {
        val onOpenDialog = remember { SettingsStateAction(showDialog, 28) }
        AccountSection(
            state.accountInfo,
            state.isLoading,
            onPrimaryAction,
            onSecondaryAction,
            onOpenDialog,
            !dialogState.isOpen
        )
    }

    /**
     * Lays out modes two per row with chunked(2), then adds a right-aligned close button. For
     * example, modes = [a, b, c] gives rows [a, b] and [c], and the spacer fills the second slot
     * of the last row. A mode is highlighted when it equals uiState.value.selectedMode. Because
     * that value is read during composition, a change to the selection recomposes the rows.
     */
    fun modeDialogContent(
        modes: List<Int>,
        viewModel: PlayerSettingsViewModel,
        uiState: MutableState<PlayerSettingsUiState>,
        showDialog: MutableState<Boolean>,
        modeLabel: (Int) -> String
    ): @Composable ColumnScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Two modes per row; an odd row is padded so its single button keeps half the width
            modes.chunked(2).forEach { rowModes ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    rowModes.forEach { mode ->
                        val isSelected = uiState.value.selectedMode == mode
                        // Keyed on viewModel and mode, so each button keeps one select handler
                        // across recompositions. The handler also holds showDialog.
                        val onSelect = remember(viewModel, mode) { ModeSelectLambda(mode, 1, viewModel, showDialog) }
                        // With weight(1f) on every button, the row width minus the 12dp gap is
                        // split evenly between the two buttons of a full row.
                        Surface(
                            onClick = onSelect,
                            modifier = Modifier.weight(1f),
                            colors = ClickableSurfaceDefaults.colors(
                                containerColor = if (isSelected) AppColors.primary else AppColors.cardBackground(),
                                contentColor = if (isSelected) Color.Black else AppColors.textPrimary
                            )
                        ) {
                            Text(text = modeLabel(mode))
                        }
                    }
                    // Only the last row can have one mode, and only when the list length is odd.
                    // The weighted spacer takes the second half there.
                    if (rowModes.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            // Arrangement.End pushes the close button to the right edge, below all the mode rows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The remembered StateSetter is cast to () -> Unit for onClick. Kotlin checks this
                // cast at runtime, so it throws a ClassCastException if the object is not a
                // no-argument function.
                val onClose = remember { StateSetter(showDialog, 20) } as () -> Unit
                Surface(
                    onClick = onClose,
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = AppColors.cardBackground(),
                        contentColor = AppColors.textPrimary
                    ),
                    content = closeButtonContent
                )
            }
        }
    }
}
