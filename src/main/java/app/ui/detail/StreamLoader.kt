/*
 * Runs one of two loads chosen by which constructor was used. Mode 0 fetches meta details, and
 * optionally episode ratings, at the same time on the IO dispatcher. Mode 1 loads streams for a
 * StreamScreenViewModel: it decides auto-play, may reuse a cached link, and then uses either
 * embedded streams or addon results. Those addon results are applied after a timeout. It shares
 * state with the view model through its flags autoPlayDecided, directAutoPlayEnabled and
 * autoPlayHandled and through mutableUiState, and it writes to all of them as it goes.
 */
package app.ui.detail

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.autoplay.StreamAutoPlaySelector
import app.settings3.DataSource2 as PlayerPreference
import app.settings3.PlayerSettings
import app.settings3.UpdateMode as StreamAutoPlayMode
import app.stream.StreamPlaybackInfo
import app.stream.StreamScreenViewModel
import app.ui.detail.ContentViewModel as DetailViewModel
import app.ui.content.AddonFetchState
import app.ui.content.AddonFetchStatus
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.TmdbSettings
import com.skrcatelog.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * `owner` holds the Meta in mode 0 and the StreamScreenViewModel in mode 1. Each path casts
 * `owner` to the type its constructor stored.
 */
class StreamLoader private constructor(
    private val mode: Int,
    private val useEmbedded: Boolean,
    private val detailViewModel: DetailViewModel?,
    private val query: String?,
    private val contentType: ContentType?,
    private val settings: TmdbSettings?,
    private val owner: Any?,
) {
    constructor(viewModel: StreamScreenViewModel) : this(1, false, null, null, null, null, viewModel)

    /**
     * The meta is read only when useEmbedded is true, where it is passed on for loading episode
     * ratings.
     */
    constructor(
        useEmbedded: Boolean,
        detailViewModel: DetailViewModel,
        query: String,
        contentType: ContentType,
        settings: TmdbSettings,
        meta: Meta?,
    ) : this(0, useEmbedded, detailViewModel, query, contentType, settings, meta)

    /**
     * Returns a Pair of details and ratings in mode 0 and Unit in mode 1. The scope is used only
     * in mode 0.
     */
    suspend fun invoke(scope: CoroutineScope): Any {
        return when (mode) {
            0 -> loadDetails(scope)
            else -> loadStreams(owner as StreamScreenViewModel)
        }
    }

    // Loads the details and, when requested, the extra data in parallel on the IO dispatcher.
    private suspend fun loadDetails(scope: CoroutineScope): Pair<Any?, Map<*, *>?> {
        // Both async blocks start before either is awaited, so the two loads overlap. Only the
        // detail constructor gives mode 0, and it is the only one that sets detailViewModel.
        val detailsDeferred = scope.async(Dispatchers.IO) {
            detailViewModel!!.loadMetaDetails(query, contentType, settings)
        }
        // When useEmbedded is false no ratings load is started, and the pair's second value is
        // null.
        val ratingsDeferred = if (useEmbedded) {
            val meta = owner as Meta?
            scope.async(Dispatchers.IO) {
                detailViewModel!!.loadEpisodeRatings(meta, query, settings)
            }
        } else {
            null
        }
        val details = detailsDeferred.await()
        val ratings = ratingsDeferred?.await()
        return Pair(details, ratings)
    }

    private suspend fun loadStreams(viewModel: StreamScreenViewModel): Unit {
        val contentId = viewModel.contentId
        val videoId = viewModel.videoId
        val uiState = viewModel.mutableUiState

        // Takes one snapshot of the player settings, and every later step in this call reads from
        // it.
        val playerSettings: PlayerSettings = viewModel.playerSettingsDataStore.playerSettings.first()
        // A manual selection turns auto-play off and marks it handled. Otherwise the choice is
        // made only once per view model: it is on only for the INTERNAL player with a mode other
        // than MANUAL, and later calls keep that first choice.
        if (viewModel.manualSelection) {
            viewModel.autoPlayDecided = true
            viewModel.directAutoPlayEnabled = false
            viewModel.autoPlayHandled = true
        } else if (!viewModel.autoPlayDecided) {
            viewModel.directAutoPlayEnabled =
                playerSettings.playerPreference == PlayerPreference.INTERNAL &&
                    playerSettings.streamAutoPlayMode != StreamAutoPlayMode.MANUAL
            viewModel.autoPlayDecided = true
        }

        // A regex auto-play rule needs a usable pattern, otherwise auto-play is switched off.
        if (playerSettings.streamAutoPlayMode == StreamAutoPlayMode.REGEX_MATCH) {
            val pattern = playerSettings.streamAutoPlayRegex.trim()
            // The trimmed pattern must contain a letter or digit and must compile as a
            // case-insensitive regex. For example, "   " trims to empty and fails the first test,
            // and "a(" fails to compile. Either case turns auto-play off.
            val validPattern = pattern.any { it.isLetterOrDigit() } &&
                runCatching { Regex(pattern, RegexOption.IGNORE_CASE) }.isSuccess
            if (!validPattern) {
                viewModel.directAutoPlayEnabled = false
                viewModel.autoPlayHandled = true
            }
        }

        // This value is captured once here. Later changes to directAutoPlayEnabled do not change
        // the overlay decisions that depend on it below.
        val autoPlay = viewModel.directAutoPlayEnabled
        // Set to true by a cache hit or by mergeAddonStreams when it finds a stream. The embedded
        // path reads it to decide whether auto-play found anything.
        var autoSelected = false

        // Orders and flattens the addon results, may pick an auto-play stream, applies the current
        // addon filter, merges fetch states, and publishes everything in one state update.
        fun mergeAddonStreams(
            installedAddonNames: List<String>,
            addonStreams: List<AddonStreams>,
            allowAutoPlay: Boolean,
        ) {
            // Streams are flattened in the selector's addon order, so allStreams keeps that same
            // order.
            val orderedStreams = StreamAutoPlaySelector.orderAddonStreams(addonStreams, installedAddonNames)
            val allStreams = ArrayList<Stream>()
            for (streams in orderedStreams) {
                allStreams.addAll(streams.streams)
            }
            val availableAddons = orderedStreams.map { it.addonName }
            // No stream is chosen once auto-play is handled or when the caller passes false. In
            // that case autoPlayStream is written as null in the state.
            val autoPlayStream = if (!viewModel.autoPlayHandled && allowAutoPlay) {
                StreamAutoPlaySelector.selectAutoPlayStream(
                    allStreams,
                    playerSettings.streamAutoPlayMode,
                    playerSettings.streamAutoPlayRegex,
                    playerSettings.streamAutoPlaySource,
                    installedAddonNames.toSet(),
                    playerSettings.streamAutoPlaySelectedAddons,
                    playerSettings.streamAutoPlaySelectedPlugins,
                    null,
                    false,
                )
            } else {
                null
            }
            if (autoPlayStream != null) {
                autoSelected = true
            }
            val selectedAddon = uiState.value.selectedAddonFilter
            // With no addon filter every stream is shown. With the filter set to "X", only streams
            // whose addonName is "X" are kept.
            val filteredStreams = if (selectedAddon == null) {
                allStreams
            } else {
                allStreams.filter { it.addonName == selectedAddon }
            }
            uiState.update { state ->
                var fetchStates = uiState.value.addonFetchStates
                val loadedAddons = orderedStreams.map { it.addonName }
                // With no existing fetch states, each distinct loaded addon gets one SUCCESS
                // entry. Otherwise matching entries become SUCCESS and unknown names are appended.
                // For example, existing [A, B] with loaded [B, C] gives A unchanged, B SUCCESS,
                // and C SUCCESS.
                if (loadedAddons.isNotEmpty()) {
                    if (fetchStates.isEmpty()) {
                        fetchStates = loadedAddons.distinct().map {
                            AddonFetchState(it, AddonFetchStatus.SUCCESS)
                        }
                    } else {
                        val loadedSet = loadedAddons.toSet()
                        val merged = fetchStates.map {
                            if (loadedSet.contains(it.addonName)) it.copy(status = AddonFetchStatus.SUCCESS) else it
                        }.toMutableList()
                        fetchStates = merged
                        val knownAddons = merged.map { it.addonName }.toSet()
                        for (name in loadedAddons) {
                            if (!knownAddons.contains(name)) {
                                merged.add(AddonFetchState(name, AddonFetchStatus.SUCCESS))
                            }
                        }
                    }
                }
                // Loading ends and the error is cleared. The overlay follows the current auto-play
                // flag.
                state.copy(
                    isLoading = false,
                    showDirectAutoPlayOverlay = viewModel.directAutoPlayEnabled,
                    addonStreams = orderedStreams,
                    allStreams = allStreams,
                    filteredStreams = filteredStreams,
                    availableAddons = availableAddons,
                    addonFetchStates = fetchStates,
                    autoPlayStream = autoPlayStream,
                    error = null,
                )
            }
        }

        // With auto-play on, the overlay shows the "finding source" message before any loading
        // starts.
        if (autoPlay) {
            uiState.update {
                it.copy(
                    isDirectAutoPlayFlow = true,
                    showDirectAutoPlayOverlay = true,
                    directAutoPlayMessage = viewModel.context.getString(R.string.stream_finding_source),
                )
            }
        }

        // Reuse the last link that was played for this content while it is still fresh.
        if (!viewModel.autoPlayHandled && playerSettings.streamReuseLastLinkEnabled) {
            // The hour setting becomes milliseconds before being passed with the cache key. For
            // example, 6 hours becomes 21,600,000 ms.
            val cachedLink = viewModel.streamLinkCacheDataStore.getValid(
                viewModel.streamCacheKey,
                playerSettings.streamReuseLastLinkCacheHours * 3600000L,
            )
            // A hit marks auto-play handled, so no merge picks another stream, but streams still
            // load afterwards. The content id falls back to the part of videoId before ":", so
            // "abc:1:2" gives "abc".
            if (cachedLink != null) {
                viewModel.autoPlayHandled = true
                autoSelected = true
                uiState.update {
                    it.copy(
                        autoPlayPlaybackInfo = StreamPlaybackInfo(
                            cachedLink.url,
                            viewModel.title,
                            cachedLink.streamName,
                            viewModel.year,
                            false,
                            false,
                            null,
                            null,
                            cachedLink.headers,
                            contentId ?: videoId.substringBefore(":"),
                            viewModel.contentType,
                            viewModel.contentName ?: viewModel.title,
                            viewModel.poster,
                            viewModel.backdrop,
                            viewModel.logo,
                            viewModel.videoId,
                            viewModel.season,
                            viewModel.episode,
                            viewModel.episodeTitle,
                            null,
                            cachedLink.filename,
                            cachedLink.videoHash,
                            cachedLink.videoSize,
                            null,
                            null,
                            null,
                        ),
                    )
                }
            }
        }

        // This marks loading as started. The overlay is forced on when auto-play is active and
        // otherwise keeps its current value.
        uiState.update {
            it.copy(
                isLoading = true,
                showDirectAutoPlayOverlay = if (autoPlay) true else it.showDirectAutoPlayOverlay,
                error = null,
            )
        }

        // Addon display names are used for ordering and passed to auto-play selection as the
        // installed set.
        val addons: List<Addon> = viewModel.addonRepository.getInstalledAddons().first()
        val addonNames = addons.map { it.displayName }

        val type = viewModel.contentType
        // A blank contentId counts as absent.
        val metaId = contentId?.takeUnless { it.isBlank() }
        // Embedded streams are used when the type is "other" or when the meta id differs from the
        // videoId prefix. For example, contentId "abc" with videoId "abc:1:2" and type "series"
        // uses addons, while videoId "xyz" uses embedded streams.
        val useEmbeddedStreams = metaId != null && !type.isBlank() &&
            (type.equals("other", ignoreCase = true) ||
                !metaId.equals(videoId.substringBefore(":"), ignoreCase = true))

        if (useEmbeddedStreams) {
            // A null result falls through to the addon request below.
            val embedded = viewModel.loadEmbeddedStreams()
            if (embedded != null) {
                Log.d(
                    "StreamScreenViewModel",
                    "Using embedded video streams for videoId=" + videoId + " count=" + embedded.streams.size,
                )
                mergeAddonStreams(addonNames, listOf(embedded), true)
                val addonName = embedded.addonName
                // The embedded addon is marked SUCCESS. If it has no entry, the fetch-state list
                // is replaced by a single entry for it.
                uiState.update { state ->
                    val fetchStates = state.addonFetchStates
                    val updated = if (fetchStates.any { it.addonName == addonName }) {
                        fetchStates.map {
                            if (it.addonName == addonName) it.copy(status = AddonFetchStatus.SUCCESS) else it
                        }
                    } else {
                        listOf(AddonFetchState(addonName, AddonFetchStatus.SUCCESS))
                    }
                    state.copy(addonFetchStates = updated)
                }
                // If auto-play was on but neither the cache nor the merge picked a stream, it is
                // switched off and the overlay is cleared. The function then returns without
                // asking the addons.
                if (viewModel.directAutoPlayEnabled && !autoSelected) {
                    viewModel.directAutoPlayEnabled = false
                    uiState.update {
                        it.copy(
                            isDirectAutoPlayFlow = false,
                            showDirectAutoPlayOverlay = false,
                            directAutoPlayMessage = null,
                        )
                    }
                }
                return Unit
            }
        }

        viewModel.requestAddonStreams(addons)

        // These three variables are shared with the collector coroutine. Before the timeout,
        // results are only stored. The first result applied at or after the timeout may auto-play,
        // and later results are merged again without auto-play.
        var pendingStreams: List<AddonStreams>? = null
        var applied = false
        var timeoutElapsed = false
        // This is launched in viewModelScope, so collection continues after this function returns.
        viewModel.viewModelScope.launch {
            viewModel.addonStreamResults.collect { results ->
                pendingStreams = results
                if (applied) {
                    mergeAddonStreams(addonNames, results, false)
                } else if (timeoutElapsed) {
                    applied = true
                    mergeAddonStreams(addonNames, results, true)
                }
            }
        }

        // Give the addons time to answer before results are shown and auto-play is decided.
        val timeoutSeconds = playerSettings.streamAutoPlayTimeoutSeconds
        val timeoutMs = timeoutSeconds * 1000L
        // The wait happens only for 1 to 10 seconds. For example, 5 waits 5000 ms, while 0 or 11
        // and above do not wait.
        if (timeoutMs > 0L && timeoutSeconds < 11) {
            delay(timeoutMs)
        }
        timeoutElapsed = true
        // The latest stored results are applied with auto-play allowed. If none have arrived yet,
        // the collector applies the next emission instead.
        if (!applied) {
            val streams = pendingStreams
            if (streams != null) {
                applied = true
                mergeAddonStreams(addonNames, streams, true)
            }
        }
        return Unit
    }
}
