/*
 * Drives the in-app update flow around a single StateFlow of UpdateUiState. On creation it asks
 * UpdateRepository for an offer, stores it, and then starts SyncCoroutine kind 25 in the same
 * coroutine. Downloading runs SyncCoroutine kind 26 on the IO dispatcher into the cache and, on
 * success, goes straight to installing. Installing either launches the package installer through a
 * FileProvider URI or asks for the unknown-sources permission. Ignoring a version writes its tag
 * to the preferences DataStore.
 */
package app.update2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ServiceEndpoints
import app.player2.SyncCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class UpdateViewModel(
    private val context: Context,
    private val updateRepository: UpdateRepository,
    val updatePreferences: ApiKeys,
    val apkDownloader: UpdateApiClient,
) : ViewModel() {


    private val _uiState = MutableStateFlow(UpdateUiState())
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()
    /**
     * Hands out the same backing flow, so anything holding this view model can write the state as
     * well as read it.
     */
    val mutableUiState: MutableStateFlow<UpdateUiState> get() = _uiState

    /** The release feed's reader (SyncCoroutine kind 25). */
    val checker = ReleaseChecker(ServiceEndpoints.releaseFeedApi())

    init {
        viewModelScope.launch {
            // A failed check, such as a blank license version or URL, becomes null here and leaves
            // isUpdateAvailable false.
            val update = updateRepository.checkForUpdate().getOrNull()
            _uiState.update {
                it.copy(update = update, isUpdateAvailable = update != null)
            }
            // Starts only after the state above is set, because both steps run in the same
            // coroutine.
            SyncCoroutine(25, null, null, this@UpdateViewModel).invoke(this)
        }
    }

    fun openDownloadedApk() {
        // Does nothing until a download has stored a path.
        val path = _uiState.value.downloadedApkPath ?: return
        val apkFile = File(path)
        if (!apkFile.exists()) {
            _uiState.update { it.copy(errorMessage = "Downloaded file is missing") }
            return
        }

        // Without install permission, the user first sees the unknown-sources dialog;
        // openUnknownSourcesSettings clears it again.
        if (canInstallPackages(context)) {
            installDownloadedApk(apkFile)
        } else {
            _uiState.update { it.copy(showUnknownSourcesDialog = true) }
        }
    }

    private fun installDownloadedApk(apkFile: File) {
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        val apkUri = FileProvider.getUriForFile(
            context,
            "com.sysalin.tv.fileprovider",
            apkFile,
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Lets the installer read the content URI, which it could not open otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Needed because startActivity is called on a Context that may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Closes the update dialog (the overlay's action 0). */
    fun dismissDialog() {
        _uiState.update { it.copy(showDialog = false) }
    }

    /** Downloads the update's APK into the cache with its progress shown (action 1), then offers it. */
    fun downloadUpdate() {
        // Without an offer there is nothing to download.
        val update = _uiState.value.update ?: return
        viewModelScope.launch {
            // Clears any earlier error and progress before the new attempt starts.
            _uiState.update { it.copy(isDownloading = true, downloadProgress = null, errorMessage = null) }
            val target = File(context.cacheDir, "updates/sysalin-update.apk")
            @Suppress("UNCHECKED_CAST")
            val result = withContext(Dispatchers.IO) { SyncCoroutine(26, this@UpdateViewModel, update, target).invoke(null) as Result<File> }
            _uiState.update {
                it.copy(
                    isDownloading = false,
                    downloadedApkPath = result.getOrNull()?.path,
                    errorMessage = result.exceptionOrNull()?.let { e -> e.message ?: "Download failed" },
                )
            }
            // Success goes straight on to the install step, which rereads the path just stored.
            if (result.isSuccess) openDownloadedApk()
        }
    }

    /** Remembers the offered version so its dialog is not shown again (action 3). */
    fun ignoreThisVersion() {
        val tag = _uiState.value.update?.tag ?: return
        // The write is launched asynchronously, so the dialog closes before the tag is saved.
        viewModelScope.launch { updatePreferences.dataStore.edit { it[updatePreferences.dismissedVersionKey] = tag } }
        dismissDialog()
    }

    /** Opens the system page that allows this app to install packages (action 4). */
    fun openUnknownSourcesSettings() {
        // Hides the permission dialog before the app hands over to system settings.
        _uiState.update { it.copy(showUnknownSourcesDialog = false) }
        // The package: URI opens this app's own entry rather than the full list of apps.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
