package app.ui.compose4

import com.sysalin.tv.core.server.AddonConfigServer

/**
 * The change a phone sent in QR mode, waiting on the TV for Confirm or Reject. [value] is the
 * installed addons by URL key, resolved off the main thread for the confirmation summary; null
 * until then.
 */
data class CacheEntry(
    val id: String,
    val change: AddonConfigServer.PendingAddonChange,
    val value: Map<String, Any?>? = null,
)
