/*
 * Builds the plugins screen from a Hilt-provided PluginLoadingTask, whose state flow drives every
 * part: PluginScreenContent collects that state, registers back handling and message timeouts, and
 * hands each snapshot to PluginDetails. PluginDetails places the optional QR block above a lazy
 * list filled by ScraperListContent, then adds the second ComposeBlock after the column. The row
 * composables (repository, scraper, URL input, QR code, confirmation dialog, test result) are
 * private, and callers reach them through wrappers that take a Composer and change flags and run
 * the call inside invokeComposable. Rows receive callbacks rather than the view model, and disable
 * their buttons from the loading, testing, read-only and applying flags.
 */
package app.plugin

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.settings2.Container
import app.settings2.LabelButton
import app.settings2.ToggleItem
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.LocalScraperResult
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The plugins screen (route of the plugin settings): its rows come from ScraperListContent, the
 * QR mode and the confirmation of a change proposed from a phone from ComposeBlock. Back leaves.
 */
fun PluginScreen(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { PluginScreenContent(modifier ?: Modifier, onBack) }

/**
 * The caller's modifier comes first in the chain, so fillMaxSize and the padding apply within
 * whatever bounds it sets, and the list is always shown with its header.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun PluginScreenContent(modifier: Modifier, onBack: () -> Unit) {
    // hiltViewModel returns the same instance from the current ViewModelStoreOwner on every
    // recomposition, so state and a running QR server outlive recomposition.
    val viewModel: PluginLoadingTask = hiltViewModel()
    // Each state.update in the view model produces a new snapshot and recomposes this screen; the
    // delegate reads the latest value on every access.
    val state by viewModel.state.collectAsState()
    // Back presses are consumed while this screen is in composition and go only to onBack.
    BackHandler(onBack = onBack)
    // A status message goes after 3 s and an error after 5 s (StatusResetCoroutine).
    LaunchedEffect(state.statusMessage) {
        (StatusResetCoroutine(state, viewModel, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // Keyed on the message text, so setting the same text again does not restart the timer, while
    // a different text cancels the running effect and starts a new one with the snapshot of that
    // composition.
    LaunchedEffect(state.errorMessage) {
        (StatusResetCoroutine(state, viewModel, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // Padding follows fillMaxSize, so it insets the content inside the full-size box rather than
    // shrinking the box.
    Box(modifier = modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 24.dp)) {
        // PluginDetailContent lets other hosts pass their own showHeader value.
        PluginDetails(state, viewModel, true)
    }
}

/**
 * The plugins list (header, add-repository field, repositories, scrapers), the QR code while QR
 * mode runs, and the confirmation dialog of a pending change.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun PluginDetails(state: CatalogState, viewModel: PluginLoadingTask, showHeader: Boolean) {
    // Holds the add-repository field's text across recompositions; it starts as null rather than
    // an empty string, and it is lost when PluginDetails leaves the composition.
    val urlState = remember { mutableStateOf<Any?>(null) }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The QR block appears once startServer stores a bitmap, and stopServer clears the bitmap,
        // which removes the block on the next recomposition.
        if (state.qrBitmap != null) {
            (ComposeBlock(state, viewModel, 0) as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
        // Rebuilt on each recomposition with the current snapshot and the remembered URL state, so
        // the list content follows the latest state.
        val listContent = ScraperListContent(showHeader, viewModel, state, urlState)
        // weight(1f) gives the list the height left over after the QR block, so the list scrolls
        // instead of pushing the column past the screen.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // ScraperListContent adds all of the list's items through this scope; nothing else is
            // emitted here.
            listContent.invoke(this as LazyListScope)
        }
    }
    (ComposeBlock(state, viewModel, 1) as (Composer, Int) -> Unit).invoke(currentComposer, 0)
}

/** [RepositoryRow] in compiled form. */
fun RepositoryItem(
    repository: PluginRepository,
    onRefresh: () -> Unit,
    onRemove: () -> Unit,
    isLoading: Boolean,
    readOnly: Boolean,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { RepositoryRow(repository, onRefresh, onRemove, isLoading, readOnly) }

/**
 * One installed repository: its name (the URL when the name is blank), URL and description, with
 * refresh and remove buttons unless the list is read-only or a change is running.
 */
@Composable
private fun RepositoryRow(
    repository: PluginRepository,
    onRefresh: () -> Unit,
    onRemove: () -> Unit,
    isLoading: Boolean,
    readOnly: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    Container {
        // ifBlank falls back to the URL for an empty or whitespace-only name; for example, a name
        // of "  " shows the URL twice, once here and once on the next line.
        Text(
            text = repository.name.ifBlank { repository.url },
            color = colors.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(text = repository.url, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // A null description adds no line, but an empty one still adds an empty Text.
        repository.description?.let {
            Text(text = it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // A read-only row gets no buttons at all, not disabled ones.
        if (!readOnly) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The click handler checks isLoading again, using the value captured at
                // composition, so the callback does nothing whenever the row was composed with
                // isLoading set.
                LabelButton(label = "Refresh", enabled = !isLoading, onClick = { if (!isLoading) onRefresh() })
                // Remove calls onRemove directly; this row asks for no confirmation.
                LabelButton(label = "Remove", enabled = !isLoading, onClick = { if (!isLoading) onRemove() })
            }
        }
    }
}

/** [ScraperRow] in compiled form. */
fun ScraperItem(
    scraper: ScraperInfo,
    onToggle: (Boolean) -> Any?,
    onTest: () -> Unit,
    isTesting: Boolean,
    testResult: Any?,
    readOnly: Boolean,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { ScraperRow(scraper, onToggle, onTest, isTesting, testResult as? String, readOnly) }

/**
 * One scraper: its switch (fixed while read-only) and a test button; while it is tested, and after,
 * the test's status shows under its name.
 */
@Composable
private fun ScraperRow(
    scraper: ScraperInfo,
    onToggle: (Boolean) -> Any?,
    onTest: () -> Unit,
    isTesting: Boolean,
    testResult: String?,
    readOnly: Boolean,
) {
    // The switch takes the remaining width through weight(1f), which leaves the Test button at its
    // natural size at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // onToggle sends the opposite of the stored flag, so an enabled scraper sends false;
            // the new value comes from the scraper data, not the switch's own state.
            ToggleItem(
                title = scraper.name,
                subtitle = if (isTesting) "Testing\u2026" else testResult,
                checked = scraper.enabled,
                onToggle = { onToggle(!scraper.enabled) },
                enabled = !readOnly,
            )
        }
        // Unlike the switch, Test ignores readOnly and is disabled only while this row is testing.
        LabelButton(label = "Test", enabled = !isTesting, onClick = { if (!isTesting) onTest() })
    }
}

/**
 * The add-repository row: a URL field (placeholder from UrlFieldContent) and the add button; the
 * keyboard's Done adds as well.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun UrlInputRow(value: String, onValueChange: (String) -> Any?, onSubmit: () -> Unit, enabled: Boolean) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The field is controlled: it shows value and reports each edit through onValueChange, so
        // the text changes only if the caller stores the new string and recomposes with it.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.weight(1f),
            enabled = enabled,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = colors.onSurface),
            cursorBrush = SolidColor(colors.onSurface),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            decorationBox = { inner ->
                (UrlFieldContent(value, 0) as (Any?, Any?, Any?) -> Any?).invoke(inner, currentComposer, 0)
            },
        )
        // The enabled flag and the click handler both require enabled and non-blank text, so input
        // such as "   " cannot be added from the button.
        LabelButton(
            label = stringResource(R.string.plugin_add_repository),
            enabled = enabled && value.isNotBlank(),
            onClick = { if (enabled && value.isNotBlank()) onSubmit() },
        )
    }
}

/**
 * QR mode: the code of the local server's address, the address itself and a close button, which
 * is left out while a proposed change waits for confirmation.
 */
@Composable
private fun QrCode(bitmap: Bitmap?, text: String?, onClose: () -> Unit, hasPendingChange: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // A null bitmap leaves only the address text and, if allowed, the close button.
        if (bitmap != null) {
            // The address is also the image's content description.
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = text, modifier = Modifier.size(200.dp))
        }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (text != null) {
                Text(text = text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            }
            // Hidden while hasPendingChange is set, so QR mode cannot be closed from here while a
            // proposal is open.
            if (!hasPendingChange) {
                LabelButton(label = stringResource(R.string.plugin_qr_close), enabled = true, onClick = onClose)
            }
        }
    }
}

/**
 * Confirmation of the repository list a phone proposed: what it adds and removes and the total,
 * with confirm and reject.
 */
@Composable
private fun ConfirmChangeDialog(entry: CatalogEntry, onConfirm: () -> Unit, onReject: () -> Unit) {
    // onDismissRequest is onReject, so dismissing the dialog by back or an outside tap rejects the
    // change.
    Dialog(onDismissRequest = onReject) {
        val colors = MaterialTheme.colorScheme
        Container {
            Text(text = stringResource(R.string.plugin_confirm_title), color = colors.onSurface, style = MaterialTheme.typography.titleLarge)
            Text(text = stringResource(R.string.plugin_confirm_subtitle), color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // Shown when the proposal matches the installed repositories, so it neither adds nor
            // removes anything.
            if (entry.addedUrls.isEmpty() && entry.removedUrls.isEmpty()) {
                Text(text = stringResource(R.string.plugin_confirm_no_changes), color = colors.onSurface)
            }
            if (entry.addedUrls.isNotEmpty()) {
                Text(text = stringResource(R.string.plugin_confirm_added), color = colors.onSurface, style = MaterialTheme.typography.titleSmall)
                // Each added URL gets its own line, in the entry's order.
                entry.addedUrls.forEach { Text(text = it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
            }
            if (entry.removedUrls.isNotEmpty()) {
                Text(text = stringResource(R.string.plugin_confirm_removed), color = colors.onSurface, style = MaterialTheme.typography.titleSmall)
                entry.removedUrls.forEach { Text(text = it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
            }
            // Counts the whole proposed list, not only the additions; for example, 5 installed, 1
            // added and 2 removed gives a total of 4.
            Text(
                text = stringResource(R.string.plugin_confirm_total, entry.proposedUrls.size),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Confirm turns disabled once confirmPendingChange sets isApplying, so a second
                // press cannot apply the change twice; reject stays enabled throughout.
                LabelButton(
                    label = stringResource(R.string.plugin_confirm_confirm),
                    enabled = !entry.isApplying,
                    onClick = { if (!entry.isApplying) onConfirm() },
                )
                LabelButton(label = stringResource(R.string.plugin_confirm_reject), enabled = true, onClick = onReject)
            }
        }
    }
}

/**
 * The plugins screen's parts in the compiled form the decompiled callers use (composer and change
 * flags written out), under the name they call them by.
 */
object PluginScreensKt {
    /** [PluginDetails] in compiled form. */
    @JvmStatic
    fun PluginDetailContent(state: CatalogState, viewModel: PluginLoadingTask, showHeader: Boolean, composer: Composer, changed: Int) =
        invokeComposable(composer) { PluginDetails(state, viewModel, showHeader) }

    /** [UrlInputRow] in compiled form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TextInputRow(
        value: String?,
        onValueChange: Function1<*, *>,
        onSubmit: Function0<*>,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        // A null value becomes an empty string, onSubmit's result is discarded, and the
        // value-change callback is cast to take a String.
        UrlInputRow(value ?: "", onValueChange as (String) -> Any?, { onSubmit.invoke() }, enabled)
    }

    /** [QrCode] in compiled form. */
    @JvmStatic
    fun QrLoginContent(bitmap: Bitmap?, text: String?, onClose: () -> Unit, hasPendingChange: Boolean, composer: Composer, changed: Int) =
        invokeComposable(composer) { QrCode(bitmap, text, onClose, hasPendingChange) }

    /** [ConfirmChangeDialog] in compiled form. */
    @JvmStatic
    fun PluginSettingsContent(entry: CatalogEntry, onConfirm: () -> Unit, onReject: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { ConfirmChangeDialog(entry, onConfirm, onReject) }

    /**
     * Forwards to the top-level RepositoryItem, so both names reach the same row.
     */
    @JvmStatic
    fun RepositoryItem(
        repository: PluginRepository,
        onRefresh: () -> Unit,
        onRemove: () -> Unit,
        isLoading: Boolean,
        readOnly: Boolean,
        composer: Composer,
        changed: Int,
    ) = app.plugin.RepositoryItem(repository, onRefresh, onRemove, isLoading, readOnly, composer, changed)

    /**
     * Forwards to the top-level ScraperItem, which turns a non-String testResult into null.
     */
    @JvmStatic
    fun ScraperItem(
        scraper: ScraperInfo,
        onToggle: (Boolean) -> Any?,
        onTest: () -> Unit,
        isTesting: Boolean,
        testResult: Any?,
        readOnly: Boolean,
        composer: Composer,
        changed: Int,
    ) = app.plugin.ScraperItem(scraper, onToggle, onTest, isTesting, testResult, readOnly, composer, changed)

    /** [ScraperResultRow] in compiled form. */
    @JvmStatic
    fun ScraperResultItem(result: LocalScraperResult, composer: Composer, changed: Int) =
        invokeComposable(composer) { ScraperResultRow(result) }
}

/**
 * One stream a scraper test found: its title, then its name, quality, size and language where the
 * scraper gave them.
 */
@Composable
private fun ScraperResultRow(result: LocalScraperResult) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
        // Titles are limited to two lines.
        Text(text = result.title, color = colors.onSurface, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
        // listOfNotNull drops missing fields and filter drops blank ones; for example, name
        // "Scraper A", quality "1080p", size null and language " " give "Scraper A • 1080p".
        val details = listOfNotNull(result.name, result.quality, result.size, result.language).filter { it.isNotBlank() }
        // When every detail is missing or blank, only the title line shows.
        if (details.isNotEmpty()) {
            Text(text = details.joinToString(" \u2022 "), color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
