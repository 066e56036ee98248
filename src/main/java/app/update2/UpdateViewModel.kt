package app.update2

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class UpdateViewModel(
    private val context: Context,
    private val updateRepository: UpdateRepository,
    private val updatePreferences: ApiKeys,
    private val apkDownloader: UpdateApiClient,
) : ViewModel() {


    private val _uiState = MutableStateFlow(UpdateUiState())
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()

    init {
        // This runs once at construction. getOrNull discards failures, so an error looks like "no
        // update" and errorMessage stays null.
        viewModelScope.launch {
            val update = updateRepository.checkForUpdate().getOrNull()
            _uiState.update {
                it.copy(update = update, isUpdateAvailable = update != null)
            }
        }
    }

    fun openDownloadedApk() {
        // Does nothing until a download path has been recorded.
        val path = _uiState.value.downloadedApkPath ?: return
        val apkFile = File(path)
        if (!apkFile.exists()) {
            _uiState.update { it.copy(errorMessage = "Downloaded file is missing") }
            return
        }

        if (canInstallPackages(context)) {
            installDownloadedApk(apkFile)
        } else {
            _uiState.update { it.copy(showUnknownSourcesDialog = true) }
        }
    }

    private fun installDownloadedApk(apkFile: File) {
        // The authority must match the FileProvider declared in the manifest. Plain file URIs are
        // rejected when shared on Android 7.0 and later.
        val apkUri = FileProvider.getUriForFile(
            context,
            "com.sysalin.tv.fileprovider",
            apkFile,
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Lets the installer read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Required because context may not be an Activity, and starting an activity from a
            // non-Activity context throws without it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** The state the download callbacks write (progress, finished path). */
    internal val mutableUiState: MutableStateFlow<UpdateUiState> get() = _uiState
}
