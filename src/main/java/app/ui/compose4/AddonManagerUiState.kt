/*
 * Holds one immutable snapshot of the addon manager screen's state, so any change means building a
 * new value, usually with copy; each nullable field uses null for no value.
 */
package app.ui.compose4

import android.graphics.Bitmap
import com.sysalin.tv.domain.model.Addon

data class AddonManagerUiState(
    val isLoading: Boolean,
    val isInstalling: Boolean,
    val installUrl: String,
    val installedAddons: List<Addon>,
    val error: String?,
    val installError: String?,
    val transientMessage: String?,
    val transientMessageIsError: Boolean,
    val isServerRunning: Boolean,
    val serverError: String?,
    val qrCodeBitmap: Bitmap?,
    val serverUrl: String?,
    val pendingChange: AddonConfirmState?
)
