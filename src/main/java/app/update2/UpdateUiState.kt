/*
 * Holds one immutable snapshot of the update check, download and install prompts. UpdateViewModel
 * replaces it through copy, so each change emits a new value to collectors.
 */
package app.update2

import app.update3.AppUpdate

data class UpdateUiState(
    val isChecking: Boolean = false,
    val update: AppUpdate? = null,
    val isUpdateAvailable: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadProgress: Float? = null,
    val downloadedApkPath: String? = null,
    val showDialog: Boolean = false,
    val showNoUpdateToastHint: Boolean = false,
    val showUnknownSourcesDialog: Boolean = false,
    val errorMessage: String? = null,
)
