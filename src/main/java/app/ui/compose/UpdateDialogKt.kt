package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.Dialog
import app.update2.UpdateUiState

@Composable
fun UpdateDialog(
    state: UpdateUiState,
    onDismiss: () -> Unit,
    onDownload: () -> Unit,
    onInstall: () -> Unit,
    onIgnore: () -> Unit,
    onOpenUnknownSources: () -> Unit
) {
    val isDownloading = state.isDownloading
    val update = state.update
    val isUpdateAvailable = state.isUpdateAvailable
    val shouldShow = state.showDialog
    val downloadedApkPath = state.downloadedApkPath
    // When hidden, nothing below is composed, so the remembered focus requesters and Install flag
    // are dropped and created afresh each time the dialog shows again.
    if (!shouldShow) return

    val primaryFocus = remember { FocusRequester() }
    val secondaryFocus = remember { FocusRequester() }
    val fallbackFocus = remember { FocusRequester() }
    val hasUpdate = isUpdateAvailable && update != null
    val shouldOpenPermissionDialog = state.showUnknownSourcesDialog
    // The Install button acts once an APK has been downloaded; keying on the path resets the
    // flag whenever the path changes.
    val installEnabled = remember(downloadedApkPath) { mutableStateOf(downloadedApkPath != null) }
    val hasContent = isDownloading || downloadedApkPath != null || hasUpdate

    // Reapplies the same rule after the path changes, overriding any toggle made for the previous
    // path.
    LaunchedEffect(downloadedApkPath) {
        installEnabled.value = state.downloadedApkPath != null
    }

    Dialog(onDismissRequest = onDismiss) {
        UpdateDialogContent(
            state,
            shouldOpenPermissionDialog,
            fallbackFocus,
            primaryFocus,
            onDismiss,
            secondaryFocus,
            onOpenUnknownSources,
            onInstall,
            hasUpdate,
            onDownload,
            onIgnore,
            installEnabled
        ).invoke(currentComposer, 0)
    }

    // Moves focus to a dialog control whenever the shown content changes
    LaunchedEffect(shouldShow, hasContent, state.downloadedApkPath, isDownloading, isUpdateAvailable, update?.tag) {
        // Precedence is no content, then a downloaded APK, then everything else; a downloaded APK
        // wins even while an update is also available.
        if (!hasContent) {
            fallbackFocus.requestFocus()
        } else if (state.downloadedApkPath != null) {
            secondaryFocus.requestFocus()
        } else {
            primaryFocus.requestFocus()
        }
    }
}
