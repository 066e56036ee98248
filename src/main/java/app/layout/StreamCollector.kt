/*
 * Adapts several flows into state updates: one collector class dispatches each emitted value by
 * kind, casting both the value and the target to the types that kind expects. Kind 1 turns local
 * scraper results into AddonStreams sent to a producer scope. Kinds 2 to 9 drive a callback,
 * view-model state or a progress holder. Any unlisted kind treats the value as a remote change id
 * for a SyncManager. A kind paired with the wrong value or target type fails with
 * ClassCastException at emit.
 */
package app.layout

import android.util.Log
import app.catalog.DiscoverViewModel
import app.coroutines.ApiResult as Resource
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.sync.AddonStreamsFetcher as ScraperStreamsTask
import app.library.LibraryViewModel
import app.motion.ProgressHolder
import app.player.loadIntroSkip
import app.player.loadSourceSuggestions
import app.player2.PlayerViewModel
import app.plugin.PluginLoadingTask as PluginViewModel
import app.settings3.AutoStartMode as FrameRateMatching
import app.settings3.PlayerSettings
import app.sync.SyncManager
import app.ui.detail.ContentViewModel as MetaDetailsViewModel
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.LocalScraperResult
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ProxyHeaders
import com.sysalin.tv.domain.model.ScraperInfo
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBehaviorHints
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several screens; [kind] selects how an emitted value updates [target].
 */
class StreamCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : FlowCollector<Any?> {

    /**
     * Builds a kind-1 collector that sends into scope; task is accepted but not kept.
     */
    constructor(scope: ProducerScope<AddonStreams>, task: ScraperStreamsTask) : this(1, scope)

    /** Converts local scraper results into streams and sends them to the producer scope. */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendScraperResults(value: Pair<String, List<LocalScraperResult>>) {
        val scraperName = value.first
        val results = value.second
        // An empty batch sends nothing, so no empty AddonStreams entry appears for that scraper.
        if (results.isEmpty()) {
            return
        }
        val streams = results.map { result ->
            val title = result.title.takeIf { it.isNotBlank() }
            val name = result.name?.takeIf { it.isNotBlank() }
            val quality = result.quality?.takeIf { it.isNotBlank() }
            val streamTitle = buildString {
                append(title ?: name ?: scraperName)
                // Quality is appended only when the title does not already contain it, compared
                // case-sensitively. Title "Movie" with quality "1080p" gives "Movie 1080p", while
                // title "Movie 1080p" stays unchanged.
                if (quality != null && quality.isNotBlank() && !(title ?: "").contains(quality, ignoreCase = false)) {
                    append(" ")
                    append(quality)
                }
            }.takeIf { it.isNotBlank() }
            val streamName = buildString {
                append(name ?: title ?: scraperName)
                // The same rule is checked against name, joined with a dash. With name null, title
                // "Movie" and quality "1080p", the missing name is checked as an empty string,
                // giving "Movie - 1080p".
                if (quality != null && quality.isNotBlank() && !(name ?: "").contains(quality, ignoreCase = false)) {
                    append(" - ")
                    append(quality)
                }
            }.takeIf { it.isNotBlank() }
            val url = result.url
            val tags = mutableListOf<String>()
            // Tags use the raw fields, so a blank quality still becomes a tag even though it was
            // dropped from the title and name.
            val rawQuality = result.quality
            if (rawQuality != null) {
                tags.add(rawQuality)
            }
            val size = result.size
            if (size != null) {
                tags.add(size)
            }
            val language = result.language
            if (language != null) {
                tags.add(language)
            }
            // Quality "1080p", size "2 GB" and language "en" yield "1080p • 2 GB • en"; with no
            // tags, details is null.
            val details = if (tags.isNotEmpty()) tags.joinToString(" \u2022 ") else null
            val headers = result.headers
            // Headers are passed on only when present, wrapped as proxy headers inside behavior
            // hints.
            val hints = if (headers != null) {
                StreamBehaviorHints(null, null, null, ProxyHeaders(headers, null))
            } else {
                null
            }
            val infoHash = result.infoHash
            Stream(streamName, streamTitle, details, url, null, infoHash, null, null, hints, scraperName, null)
        }
        // All streams from one batch go out as a single AddonStreams named after the scraper; send
        // may suspend until the channel accepts it.
        val addonStreams = AddonStreams(scraperName, null, streams)
        (target as ProducerScope<AddonStreams>).send(addonStreams)
        Log.d("StreamRepositoryImpl", "Streamed ${results.size} results from $scraperName")
    }

    /** Starts a sync for a remote change unless it is the echo of the pending local change. */
    suspend fun onRemoteChange(changeId: String) {
        val sync = target as SyncManager
        // Remote changes are ignored while signed out or while a sync is already running.
        if (sync.auth.isSignedIn() && !sync.isSyncing) {
            // A change id equal to pendingChangeId is treated as the local write coming back.
            // Clearing the id means only the first match is skipped.
            if (changeId == sync.pendingChangeId) {
                sync.pendingChangeId = null
                return
            }
            sync.syncNow()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The pair maps a scraper name to its results.
            1 -> sendScraperResults(value as Pair<String, List<LocalScraperResult>>)
            2 -> {
                // Only true invokes the callback; false does nothing.
                if (value as Boolean) {
                    (target as () -> Unit).invoke()
                }
            }
            3 -> {
                val result = value as Resource<Meta>
                val viewModel = target as MetaDetailsViewModel
                val uiState = viewModel.uiState
                when (result) {
                    is Success -> viewModel.showMeta(result.data)
                    is Error -> uiState.update { it.copy(isLoading = false, error = result.message) }
                    // Loading only raises isLoading, leaving any earlier error in place.
                    Loading -> uiState.update { it.copy(isLoading = true) }
                }
            }
            5 -> {
                // The emitted set replaces the whole selection.
                val ids = value as Set<String>
                (target as LibraryViewModel).selection.value = ids
            }
            6 -> {
                val settings = value as PlayerSettings
                val viewModel = target as PlayerViewModel
                val uiState = viewModel.uiState
                // current is read before the updates below, so the resize comparison sees the old
                // mode.
                val current = uiState.value
                // The first settings emission falls back to mode 0; later ones keep the current mode.
                val resizeMode = if (!viewModel.settingsInitialized) {
                    viewModel.settingsInitialized = true
                    // A first emission with persistResizeMode false and an old mode of 3 resolves
                    // to 0. The check further down then applies mode 0.
                    if (settings.persistResizeMode) settings.resizeMode else 0
                } else if (settings.persistResizeMode) {
                    settings.resizeMode
                } else {
                    current.resizeMode
                }
                val languages = settings.subtitleStyle
                uiState.update { state ->
                    val overlayEnabled = settings.loadingOverlayEnabled
                    // With the overlay on, it is forced visible until the first frame renders;
                    // after that the existing visibility is kept.
                    val showLoadingOverlay = if (overlayEnabled && !viewModel.hasRenderedFirstFrame) {
                        true
                    } else if (!overlayEnabled) {
                        false
                    } else {
                        state.showLoadingOverlay
                    }
                    state.copy(
                        loadingOverlayEnabled = overlayEnabled,
                        showLoadingOverlay = showLoadingOverlay,
                        introSkipEnabled = settings.skipIntroEnabled,
                        pauseOverlayEnabled = settings.pauseOverlayEnabled,
                        resizeMode = resizeMode,
                        persistResizeMode = settings.persistResizeMode,
                        subtitleLanguages = languages,
                        frameRateMatching = settings.frameRateMatchingMode
                    )
                }
                // The player is told only about resize changes, not about every emission.
                if (resizeMode != current.resizeMode) {
                    viewModel.applyResizeMode(resizeMode)
                }
                // Turning matching off also clears any in-progress frame-rate switch and its
                // notice.
                if (settings.frameRateMatchingMode == FrameRateMatching.OFF) {
                    uiState.update {
                        it.copy(
                            isSwitchingFrameRate = false,
                            frameRateLabel = null,
                            showFrameRateNotice = false,
                            frameRateNotice = null
                        )
                    }
                }
                // Disabling intro skip clears it. Enabling it loads only when nothing is loading
                // or failed, no intro-skip job exists, the item is a series episode and a frame
                // has rendered, so repeated emissions do not start duplicate loads.
                if (!settings.skipIntroEnabled) {
                    viewModel.clearIntroSkip()
                } else if (!uiState.value.isLoading && !uiState.value.hasError && viewModel.introSkipJob == null &&
                    viewModel.isSeriesEpisode && viewModel.hasRenderedFirstFrame
                ) {
                    viewModel.loadIntroSkip()
                }
                viewModel.autoPlayEnabled = settings.streamAutoPlayNextEpisodeEnabled
                uiState.update { it.copy(subtitleStyle = settings.subtitleStyle) }
                viewModel.autoPlayMode = settings.streamAutoPlayMode
                viewModel.thresholdUnit = settings.nextEpisodeThresholdMode
                viewModel.thresholdPercent = settings.nextEpisodeThresholdPercent
                viewModel.thresholdMinutes = settings.nextEpisodeThresholdMinutesBeforeEnd
                val primary = languages.preferredLanguage
                val secondary = languages.secondaryPreferredLanguage
                // The primary language is pushed on every emission. The block below runs only when
                // the primary or secondary language differs from the stored values.
                viewModel.updateSubtitleLanguage(primary)
                if (viewModel.preferredSubtitleLanguage != primary || viewModel.secondarySubtitleLanguage != secondary) {
                    // Auto-selection is re-armed only if the user has not picked or disabled
                    // subtitles by hand.
                    if (!viewModel.subtitleSelectedManually && !viewModel.subtitlesDisabledManually) {
                        viewModel.subtitleAutoSelected = false
                    }
                    viewModel.preferredSubtitleLanguage = primary
                    viewModel.secondarySubtitleLanguage = secondary
                    viewModel.autoSelectSubtitles()
                }
                // wasEnabled is captured before the overwrite so an off-to-on switch can be
                // detected.
                val wasEnabled = viewModel.suggestionsEnabled
                viewModel.suggestionsEnabled = settings.sourceSuggestionsEnabled
                if (!viewModel.suggestionsEnabled) {
                    // Suggestions are cleared only when something is present, which avoids a state
                    // update when nothing is shown.
                    if (viewModel.suggestedSources.isNotEmpty() || uiState.value.suggestion != null) {
                        viewModel.suggestedSources = emptyList()
                        viewModel.suggestionsKey = null
                        uiState.update { it.copy(suggestion = null, suggestionsHidden = true) }
                    }
                } else if (!wasEnabled || viewModel.suggestionsKey == null) {
                    // Reached when suggestions were just turned on or no suggestions key is set
                    // yet.
                    uiState.update { it.copy(suggestionsHidden = false) }
                    viewModel.loadSourceSuggestions(viewModel.contentId, viewModel.contentType, viewModel.videoId)
                }
            }
            7 -> {
                val (pluginsEnabled, repositories, scrapers) = value as Triple<Boolean, List<PluginRepository>, List<ScraperInfo>>
                val viewModel = target as PluginViewModel
                // With the enabled-only filter on, disabled scrapers are removed before the list
                // is stored.
                val visibleScrapers = if (viewModel.showEnabledOnly()) {
                    scrapers.filter { it.enabled }
                } else {
                    scrapers
                }
                viewModel.state.update {
                    it.copy(pluginsEnabled = pluginsEnabled, repositories = repositories, scrapers = visibleScrapers)
                }
            }
            8 -> {
                // Any Number is accepted and narrowed to Float.
                val floatValue = (value as Number).toFloat()
                (target as ProgressHolder).progress.floatValue = floatValue
            }
            9 -> {
                val ids = value as Set<String>
                (target as DiscoverViewModel).selection.value = ids
            }
            else -> onRemoteChange(value as String)
        }
    }
}
