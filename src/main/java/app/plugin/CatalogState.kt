package app.plugin

import android.graphics.Bitmap
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo

/** State of the plugins screen. */
data class CatalogState(
    @JvmField val pluginsEnabled: Boolean = true,
    @JvmField val repositories: List<PluginRepository> = emptyList(),
    @JvmField val scrapers: List<ScraperInfo> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val isTesting: Boolean = false,
    @JvmField val testingScraperId: String? = null,
    @JvmField val testResult: String? = null,
    @JvmField val statusMessage: String? = null,
    @JvmField val errorMessage: String? = null,
    /** The text field for a new repository URL is enabled. */
    @JvmField val fieldState: Boolean = true,
    /** QR mode: the code and the address it encodes, while the local server runs. */
    @JvmField val qrBitmap: Bitmap? = null,
    @JvmField val qrText: String? = null,
    @JvmField val pendingRepoChange: CatalogEntry? = null,
) {
    /** The pending change proposed from a phone, if any. */
    val entry: CatalogEntry? get() = pendingRepoChange
}
