package app.ui.compose4

import android.graphics.Bitmap

/**
 * A null error, transientMessage, qrCodeBitmap, serverUrl or pendingChange means that value is
 * absent.
 */
data class AddonManagerUiState(
    val isLoading: Boolean,
    val isInstalling: Boolean,
    val installUrl: String,
    val installedAddons: List<Any>,
    val error: String?,
    val transientMessage: String?,
    val transientMessageIsError: Boolean,
    val isQrModeActive: Boolean,
    val qrCodeBitmap: Bitmap?,
    val serverUrl: String?,
    val pendingChange: CacheEntry?
)
