/*
 * Builds the addon manager screen as one lazy column from a single read of the view model's UI
 * state: heading, either a notice or the install card and action buttons, any error lines, then
 * one card per installed addon. Card buttons go through AddonCardAction, which turns the kind into
 * a move or remove call on the view model. After the list, at most one dialog is composed: the
 * confirmation of a change sent from a phone, or else the QR code dialog while the server runs.
 * The remaining composables are the building blocks these call, plus the row used by the catalog
 * order list.
 */
package app.ui.compose4

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.Addon

/**
 * The addon manager: a read-only notice for a profile that uses the primary profile's addons, or
 * the install card, the QR-mode button and (when [showCatalogOrder]) the catalog order button;
 * then the installed addons, each movable and removable. In QR mode the QR code dialog is shown.
 */
@Composable
internal fun AddonsScreen(viewModel: AddonsViewModel, showCatalogOrder: Boolean, onCatalogOrder: () -> Unit) {
    // Collected as State so the install card can read it too.
    val uiState = viewModel.uiState.collectAsState()
    // The three focus requesters and the editing flag are remembered, so they survive
    // recomposition and keep their identity for the install card.
    val fieldFocusRequester = remember { FocusRequester() }
    val installFocusRequester = remember { FocusRequester() }
    val inputFocusRequester = remember { FocusRequester() }
    val isEditing = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Everything below reads this one snapshot, so a recomposition sees consistent values.
    val state = uiState.value
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text(stringResource(R.string.nav_addons), style = MaterialTheme.typography.headlineMedium, color = AppColors.TextPrimary) }
        // When isBusy() is true, the install card, QR-mode button and catalog order button are
        // left out, and every addon card below is built read-only.
        if (viewModel.isBusy()) {
            item { InfoLine("Uses the primary profile's add-ons", false) }
        } else {
            item {
                AddonInstallCard(
                    fieldFocusRequester, installFocusRequester, viewModel, keyboardController,
                    isEditing, inputFocusRequester, uiState,
                )
            }
            item { QrModeButton(viewModel::startQrMode) }
            if (showCatalogOrder) {
                item { ActionButton(onCatalogOrder, "Catalog order") }
            }
        }
        // Each error adds its own line only when non-null. Both can show at once, between the
        // buttons and the addon list.
        state.error?.let { error -> item { InfoLine(error, true) } }
        state.serverError?.let { error -> item { InfoLine(error, true) } }
        // The empty notice appears only once loading has ended. While loading with no addons, the
        // else branch runs over an empty list and shows nothing.
        if (state.installedAddons.isEmpty() && !state.isLoading) {
            item { InfoLine("No add-ons installed", false) }
        } else {
            val readOnly = viewModel.isBusy()
            // Keys must be unique: two addons with the same baseUrl would make LazyColumn throw.
            itemsIndexed(state.installedAddons, key = { _, addon -> addon.baseUrl }) { index, addon ->
                AddonCard(
                    addon,
                    canMoveUp = index > 0,
                    canMoveDown = index < state.installedAddons.lastIndex,
                    onMoveUp = AddonCardAction(viewModel, addon, 0),
                    onMoveDown = AddonCardAction(viewModel, addon, 1),
                    onRemove = AddonCardAction(viewModel, addon, 2),
                    readOnly = readOnly,
                )
            }
        }
    }
    val bitmap = state.qrCodeBitmap
    val pendingChange = state.pendingChange
    // A pending change takes priority: while one exists, no QR dialog is composed even if the
    // server is running.
    if (pendingChange != null) {
        // Remembered inside this branch, so the scroll position and focus requester are dropped
        // when the change clears, and the next change starts scrolled to the top.
        val scrollState = rememberScrollState()
        val confirmFocusRequester = remember { FocusRequester() }
        // Dismissing the dialog counts as rejecting the change.
        Dialog(onDismissRequest = viewModel::rejectPendingChange) {
            Box(modifier = Modifier.background(AppColors.backgroundCard, RoundedCornerShape(16.dp))) {
                DialogContentLambda.addonConfirmContent(
                    pendingChange, scrollState, viewModel::rejectPendingChange, confirmFocusRequester,
                    viewModel::confirmPendingChange,
                )(this)
            }
        }
    } else if (state.isServerRunning && bitmap != null) {
        // A null URL becomes empty text, used as both the image description and the visible line.
        QrCodeDialog(bitmap, state.serverUrl.orEmpty(), viewModel::stopServer, true)
    }
}

/** An installed addon's card; a read-only card shows the addon without its buttons. */
@Composable
internal fun AddonCard(
    addon: Addon,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onRemove: () -> Unit,
    readOnly: Boolean,
) {
    // The empty onClick makes the card focusable on TV without doing anything.
    Card(onClick = {}, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            if (readOnly) {
                // No callbacks are passed, so AddonDetails draws no button row.
                AddonDetails(addon, false, canMoveUp, canMoveDown)
            } else {
                CardContent(addon, canMoveUp, canMoveDown, onMoveUp, onMoveDown, onRemove)(this)
            }
        }
    }
}

/**
 * Name, description and URL of [addon], with move up / move down / remove buttons for the
 * callbacks given. [compact] leaves out the description.
 */
@Composable
internal fun AddonDetails(
    addon: Addon,
    compact: Boolean,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onMoveUp: (() -> Unit)? = null,
    onMoveDown: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null,
) {
    // A blank display name falls back to name.
    Text(addon.displayName.ifBlank { addon.name }, style = MaterialTheme.typography.titleMedium, color = AppColors.TextPrimary)
    if (!compact) {
        // Left out when compact or when the addon has no description.
        addon.description?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = AppColors.TextSecondary) }
    }
    Text(addon.baseUrl, style = MaterialTheme.typography.bodySmall, color = AppColors.TextSecondary)
    // The row appears only if at least one callback is given. Each button is drawn only for its
    // own callback.
    if (onMoveUp != null || onMoveDown != null || onRemove != null) {
        Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (onMoveUp != null) Button(onClick = onMoveUp, enabled = canMoveUp) { Text(stringResource(R.string.library_list_move_up)) }
            if (onMoveDown != null) Button(onClick = onMoveDown, enabled = canMoveDown) { Text(stringResource(R.string.library_list_move_down)) }
            // Remove is always enabled, unlike the move buttons.
            if (onRemove != null) Button(onClick = onRemove) { Text("Remove") }
        }
    }
}

/** The button that starts QR mode. */
@Composable
internal fun QrModeButton(onStartQrMode: () -> Unit) {
    ActionButton(onStartQrMode, "Manage from phone")
}

/**
 * Shared by the QR-mode button and the catalog order button.
 */
@Composable
internal fun ActionButton(onClick: () -> Unit, label: String) {
    Button(onClick = onClick) { Text(label) }
}

/** A line of text; [isError] draws it in the error colour. */
@Composable
internal fun InfoLine(text: String, isError: Boolean) {
    Text(text, style = MaterialTheme.typography.bodyMedium, color = if (isError) AppColors.Error else AppColors.TextSecondary)
}

/** A catalog of the catalog order list: names, type, and move up / move down / enable-disable. */
@Composable
internal fun CatalogOrderRow(item: CatalogOrderItem, onMoveUp: () -> Unit, onMoveDown: () -> Unit, onToggle: () -> Unit) {
    Card(onClick = {}, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weighted column takes the width left over, so the buttons stay at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(item.catalogName, style = MaterialTheme.typography.titleMedium, color = AppColors.TextPrimary)
                Text("${item.addonName} · ${item.typeLabel}", style = MaterialTheme.typography.bodySmall, color = AppColors.TextSecondary)
                // A disabled catalog gets a notice line, and its toggle offers Enable instead of
                // Disable.
                if (item.isDisabled) InfoLine(stringResource(R.string.catalog_order_disabled_on_home), false)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onMoveUp, enabled = item.canMoveUp) { Text(stringResource(R.string.library_list_move_up)) }
                Button(onClick = onMoveDown, enabled = item.canMoveDown) { Text(stringResource(R.string.library_list_move_down)) }
                Button(onClick = onToggle) {
                    Text(stringResource(if (item.isDisabled) R.string.catalog_order_enable else R.string.catalog_order_disable))
                }
            }
        }
    }
}

/** The QR code of the phone page, its URL as text, and a close button. */
@Composable
internal fun QrCodeDialog(bitmap: Bitmap, contentDescription: String, onClose: () -> Unit, enabled: Boolean) {
    // Both dismissing the dialog and pressing the close button call onClose.
    Dialog(onDismissRequest = onClose) {
        Card(onClick = {}) {
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Drawn at a fixed 256 dp square, whatever the bitmap's pixel size.
                Image(bitmap.asImageBitmap(), contentDescription, modifier = Modifier.size(256.dp))
                Text(contentDescription, style = MaterialTheme.typography.bodyMedium, color = AppColors.TextPrimary)
                Button(onClick = onClose, enabled = enabled, modifier = Modifier.padding(top = 12.dp)) {
                    Text(stringResource(R.string.plugin_qr_close))
                }
            }
        }
    }
}
