package app.stream

import app.ui.content.AddonFetchState
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream

/**
 * What the stream screen shows: the streams per addon and merged, the addon filter and each
 * addon's fetch state, and the direct auto-play overlay.
 */
data class StreamScreenUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val addonStreams: List<AddonStreams> = emptyList(),
    val allStreams: List<Stream> = emptyList(),
    val filteredStreams: List<Stream> = emptyList(),
    val availableAddons: List<String> = emptyList(),
    val selectedAddonFilter: String? = null,
    val addonFetchStates: List<AddonFetchState> = emptyList(),
    val autoPlayStream: Stream? = null,
    val autoPlayPlaybackInfo: StreamPlaybackInfo? = null,
    val isDirectAutoPlayFlow: Boolean = false,
    val showDirectAutoPlayOverlay: Boolean = false,
    val directAutoPlayMessage: String? = null
)
