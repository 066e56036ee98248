package downloads

import app.update2.UpdateViewModel
import app.update2.UpdateUiState
import kotlinx.coroutines.flow.update

/**
 * Download progress callbacks merged into one class; kind picks the body.
 * Kind 2 (SyncCoroutine downloadUpdate): the APK download's progress, as a fraction of the total,
 * into the update state; null while the total size is unknown.
 */
class DownloadProgressListener(
    val kind: Int,
    val viewModel: UpdateViewModel
) : (Long, Long?) -> Unit {
    override fun invoke(downloaded: Long, total: Long?) {
        when (kind) {
            else -> {
                val progress = total?.let { (downloaded.toFloat() / it).coerceIn(0f, 1f) }
                viewModel.mutableUiState.update { it.copy(isDownloading = true, downloadProgress = progress) }
            }
        }
    }
}
