package app.player2

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import app.dispatch2.HomeCoroutineTask
import app.player.loadNextEpisode
import app.settings3.FetchService
import app.settings3.LayoutPreferenceStore
import app.layout.StreamCollector
import app.settings3.PlayerSettings
import app.settings3.PrefsHolder
import app.settings3.WatchedItemsRepository
import app.sync.AddonRepository
import app.sync.AddonRepository2
import app.sync.ContentRepository
import app.sync.MetaRepository
import app.sync.ParentalGuideRepository
import app.sync.PlaybackReporter
import app.sync.SkipIntroRepository
import app.sync.StreamPreferences
import app.sync.SubtitleRepository
import app.sync.ContentRepository as WatchProgressRepository
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.WatchProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.ui.content.CompanyFocusHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.display.probeVideoHash
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

/**
 * The internal player (route "player/{streamUrl}/{title}?…"): builds the ExoPlayer
 * (PlayerInitializer), loads addon subtitles, keeps saving watch progress, and handles the
 * player screen's events. Most of its work lives in the files beside it (PlayerStreamUtils,
 * PlayerSubtitleJob, SyncCoroutine, StreamCollector kind 6, HomeCoroutineTask kind 15), which
 * read and write the fields below.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val contentRepository: ContentRepository,
    val watchProgressRepository: WatchProgressRepository,
    val streamRepository: AddonRepository,
    val addonRepository: AddonRepository2,
    val pluginManager: PluginManager,
    val subtitleRepository: SubtitleRepository,
    val parentalGuideRepository: ParentalGuideRepository,
    val skipIntroRepository: SkipIntroRepository,
    val playbackReporter: PlaybackReporter,
    val trackPreferenceStore: StreamPreferences,
    val playerSettingsDataStore: PrefsHolder,
    val streamLinkCache: FetchService,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val watchedItemsRepository: WatchedItemsRepository,
    val metaRepository: MetaRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Route arguments
    var streamUrl: String = savedStateHandle.arg("streamUrl").orEmpty()
    val title: String = savedStateHandle.arg("title").orEmpty()
    var streamName: String? = savedStateHandle.arg("streamName")
    val contentId: String = savedStateHandle.arg("contentId").orEmpty()
    val contentType: String = savedStateHandle.arg("contentType").orEmpty()
    val type: String get() = contentType
    // The episode and stream playing: an episode or source picked inside the player changes them.
    var videoId: String? = savedStateHandle.arg("videoId")
    val contentIdOverride: String? get() = videoId
    var season: Int? = savedStateHandle.arg("season")?.toIntOrNull()
    var episode: Int? = savedStateHandle.arg("episode")?.toIntOrNull()
    var episodeName: String? = savedStateHandle.arg("episodeTitle")
    var currentBingeGroup: String? = savedStateHandle.arg("bingeGroup")
    val addonName: String? = savedStateHandle.arg("addonName")
    val contentLength: Long? = savedStateHandle.arg("videoSize")?.toLongOrNull()
    val streamHeaders: Map<String, String> = decodeHeaders(savedStateHandle.arg("headers"))
    val startFromBeginning: Boolean = savedStateHandle.arg("startFromBeginning").toBoolean()
    val imdbId: String? = contentId.takeIf { it.startsWith("tt") }?.substringBefore(":")
    val isSeriesEpisode: Boolean get() = season != null && episode != null
    val userAgent: String? get() = streamHeaders["User-Agent"]

    // UI state (the helper files name the same flow in several ways)
    val _uiState = MutableStateFlow(PlayerUiState(title = title, contentId = contentId, contentType = contentType))
    val uiState: MutableStateFlow<PlayerUiState> get() = _uiState
    val state: MutableStateFlow<PlayerUiState> get() = _uiState
    val mutableUiState: MutableStateFlow<PlayerUiState> get() = _uiState
    fun mutableUiState(): MutableStateFlow<PlayerUiState> = _uiState
    val screenState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    // Settings sources, under the names the helpers use
    val settingsRepository: PrefsHolder get() = playerSettingsDataStore
    val settingsStore: PrefsHolder get() = playerSettingsDataStore
    val preferenceStore: StreamPreferences get() = trackPreferenceStore
    fun playerSettingsDataStore(): PrefsHolder = playerSettingsDataStore
    fun addonRepository(): AddonRepository2 = addonRepository
    fun playerScope(): CoroutineScope = viewModelScope
    val scope: CoroutineScope get() = viewModelScope
    val prefs: PrefsHolder get() = playerSettingsDataStore
    val repository: ContentRepository get() = contentRepository
    val store: WatchedItemsRepository get() = watchedItemsRepository
    val reporter: PlaybackReporter get() = playbackReporter

    /** The player the screen's actions drive: this view model. */
    val controller: PlayerViewModel get() = this

    // Player
    var player: ExoPlayer? = null
    var trackSelector: DefaultTrackSelector? = null
    var mediaSession: MediaSession? = null
    val mediaSourceFactory = MediaSourceFactory()
    val subtitleDelayUs = AtomicLong(0L)
    var subtitleOutput: Any? = null
    var loudnessEnhancer: android.media.audiofx.LoudnessEnhancer? = null
    var rendererOverride: Boolean? = null
    var hasStartup = false
    var isStarted = false
    var isLoading = true
    var isPlaying = false
    var isBuffering = true
    var hasRenderedFirstFrame = false
    var positionMs = 0L
    var startPosition = 0L
    var pendingSeekPosition: Long? = null
    var initialSubtitlePositionMs = 0L
    var resumeProgress: WatchProgress? = null
    /** Whether the player was put at its start position or the saved progress since it was made. */
    var resumeApplied = false
    var streamDetectedMimeType: String? = null
    var currentStreamUrl: String? = null
    var activeStreamKey: String? = null
    var streamAttempted = false
    var streamFailed = false
    var reauthInProgress = false
    var settingsInitialized = false
    val progressSaveIntervalMs = 10_000L
    val pauseOverlayDelayMs = 5_000L
    val parentalGuideDurationMs = 8_000L

    /** Rebuilds the player for the same stream, as a failed start's retry does. */
    val retry: () -> Unit = { loadStream(streamUrl, streamHeaders) }

    // Subtitles
    var useLibass = false
    var subtitleTracks: Set<String> = emptySet()
    var subtitlesPending = false
    var isSubtitleFetchPending = false
    var isAddonFetchPending = false
    var startupExternalSubtitleDone = false
    var selectedSubtitleUrl: String? = null
    var selectedSubtitleLang: String? = null
    var selectedSubtitleId: String? = null
    var preferredSubtitleLanguage: String? = null
    var secondarySubtitleLanguage: String? = null
    var subtitleSelectedManually = false
    var subtitlesDisabledManually = false
    var subtitleAutoSelected = false
    var restoringAddonSubtitle = false
    var restoredSubtitle: Subtitle? = null
    var trackPreference: TrackPreference? = null
    var tracksRestored = false

    // Next episode, suggestions, intro skip
    var autoPlayEnabled = false
    var autoPlayMode: Any? = null
    var thresholdUnit: Any? = null
    var thresholdPercent = 0f
    var thresholdMinutes = 0f
    var suggestionsEnabled = false
    var suggestedSources: List<Stream> = emptyList()
    var suggestionsKey: String? = null
    var introSkipJob: Job? = null
    var nextEpisodeJob: Job? = null
    var parentalGuideShown = false
    var currentItem: Stream? = null
    var selection: Any? = null
    var selectionMap: Map<*, *> = emptyMap<Any, Any>()
    var loadedList: Any? = null

    private var progressJob: Job? = null
    private var parentalGuideJob: Job? = null

    init {
        viewModelScope.launch { PlayerSubtitleJob(this@PlayerViewModel, 3).invoke(this) }
        viewModelScope.launch { PlayerSubtitleJob(this@PlayerViewModel, 4).invoke(this) }
        // Saved progress is looked up unless the route asked to start from the beginning.
        if (!startFromBeginning) {
            viewModelScope.launch { SyncCoroutine(0, this@PlayerViewModel, season, episode).invoke(this) }
        }
        loadStream(streamUrl, streamHeaders)
        loadEpisodeExtras()
    }

    /**
     * What belongs to the episode (or title) now playing: its parental guide (HomeCoroutineTask
     * kind 15) and, for a series, its season's episodes and the next one (loadNextEpisode).
     */
    fun loadEpisodeExtras() {
        parentalGuideShown = false
        imdbId?.let { id -> viewModelScope.launch { HomeCoroutineTask(contentType, season, episode, this@PlayerViewModel, id, 15).invoke(this) } }
        if (isSeriesEpisode) loadNextEpisode()
    }

    /** Builds the player for the stream (PlayerInitializer). */
    suspend fun initializePlayer(url: String, headers: Map<String, String>) {
        PlayerInitializer(this, url, headers).invoke(viewModelScope)
    }

    fun onEvent(event: PlayerEvent) {
        val player = player
        when (event) {
            is SeekByEvent -> player?.let { it.seekTo((it.currentPosition + event.deltaMs).coerceAtLeast(0L)) }
            is SeekToEvent -> player?.seekTo(event.position)
            is SelectAudioTrackEvent -> selectTrack(androidx.media3.common.C.TRACK_TYPE_AUDIO, event.index)
            is SelectSubtitleTrackEvent -> {
                subtitleSelectedManually = true
                subtitlesDisabledManually = event.index < 0
                selectTrack(androidx.media3.common.C.TRACK_TYPE_TEXT, event.index)
                _uiState.update { it.copy(selectedSubtitleIndex = event.index, selectedAddonSubtitle = null) }
            }
            is SelectSubtitleAction -> {
                subtitleSelectedManually = true
                selectAddonSubtitle(event.subtitle)
            }
            is OnEpisodeStreamSelected -> currentItem = event.stream
            is SubtitleFontSize, is SubtitleBold, is SubtitleTextColor, is SubtitleOutlineEnabled, is SubtitleOutlineColor,
            is SubtitleBottomPadding, SubtitleResetDefaults -> applySubtitleStyle(event)
            else -> Log.d("PlayerViewModel", "Unhandled event $event")
        }
        rememberTrackChoice(event)
    }

    private fun selectTrack(trackType: Int, index: Int) {
        val selector = trackSelector ?: return
        val builder = selector.buildUponParameters()
        if (index < 0) {
            builder.setTrackTypeDisabled(trackType, true)
        } else {
            builder.setTrackTypeDisabled(trackType, false)
            val groups = player?.currentTracks?.groups.orEmpty().filter { it.type == trackType }
            groups.getOrNull(index)?.let {
                builder.setOverrideForType(androidx.media3.common.TrackSelectionOverride(it.mediaTrackGroup, 0))
            }
        }
        selector.setParameters(builder)
    }

    /** Adds an addon subtitle to the playing media and selects it. */
    fun selectAddonSubtitle(subtitle: Subtitle) {
        selectedSubtitleUrl = subtitle.url
        selectedSubtitleLang = subtitle.lang
        selectedSubtitleId = subtitle.id
        _uiState.update { it.copy(selectedAddonSubtitle = subtitle, selectedSubtitleIndex = -1) }
        restoringAddonSubtitle = false
        attachAddonSubtitle(subtitle)
    }

    /** Subtitles from every addon with a subtitles resource for this video. */
    suspend fun loadAddonSubtitles(): List<Subtitle> {
        // The stream's hash and size let addons answer with subtitles matched to this file.
        val probe = withContext(Dispatchers.IO) { probeVideoHash(currentStreamUrl ?: streamUrl, streamHeaders, contentLength) }
        return getAddonSubtitlesUseCase(type, contentId, videoId, season, episode, episodeName, probe?.fileSize ?: contentLength, probe?.hash)
    }

    suspend fun getAddonSubtitlesUseCase(
        type: String,
        id: String,
        videoId: String?,
        season: Int?,
        episode: Int?,
        episodeName: String?,
        videoSize: Long?,
        videoHash: String?
    ): List<Subtitle> = coroutineScope {
        val addons = addonRepository.getInstalledAddons().first().filter { addon ->
            addon.resources.any { it.name == "subtitles" && (it.types.isEmpty() || type in it.types) }
        }
        // Each addon gets 15 s; one that fails or times out adds nothing.
        addons.map { addon ->
            async {
                runCatching {
                    withTimeout(15_000L) {
                        subtitleRepository.fetchSubtitles(addon, type, videoId ?: id, id, videoHash, videoSize, null)
                    }
                }.getOrDefault(emptyList())
            }
        }.awaitAll().flatten()
    }

    /** Applies a new player-settings value (StreamCollector kind 6). */
    suspend fun applyPlayerSettings(settings: PlayerSettings) {
        StreamCollector(6, this).emit(settings)
    }

    /** Keeps the remembered audio/subtitle choice for this title (stored under its content id). */
    fun applyTrackPreferences(preferences: Map<String, TrackPreference>) {
        trackPreference = preferences[contentId]
    }

    fun clearIntroSkip() {
        introSkipJob?.cancel()
        introSkipJob = null
        _uiState.update { it.copy(activeSkipSegment = null, skipSegmentDismissed = false) }
    }

    fun hideControls() {
        _uiState.update { it.copy(controlsVisible = false, showControls = false) }
    }

    fun updateSubtitleLanguage(language: String?) {
        preferredSubtitleLanguage = language ?: preferredSubtitleLanguage
    }

    fun autoSelectSubtitles() {
        if (subtitleAutoSelected) return
        val language = preferredSubtitleLanguage ?: return
        val subtitles = _uiState.value.addonSubtitles.ifEmpty { _uiState.value.availableSubtitles }
        val match = subtitles.firstOrNull { languagesMatch(it.lang, language) }
            ?: secondarySubtitleLanguage?.let { lang -> subtitles.firstOrNull { languagesMatch(it.lang, lang) } }
        if (match != null) {
            subtitleAutoSelected = true
            selectAddonSubtitle(match)
        }
    }

    fun applySubtitlePreference(subtitleTracks: List<TrackInfo>, audioTracks: List<TrackInfo>) {
        if (subtitleSelectedManually || subtitlesDisabledManually) return
        autoSelectSubtitles()
    }

    fun refreshSubtitleSelection() {
        _uiState.update { it.copy(subtitleId = selectedSubtitleId) }
    }

    fun applyResizeMode(mode: Int) {
        _uiState.update { it.copy(resizeMode = mode, showResizeHint = true) }
        viewModelScope.launch { PlayerSubtitleJob(this@PlayerViewModel, 11).invoke(this) }
    }

    /** Current position over duration, in percent. */
    fun watchedPercent(): Float {
        val player = player ?: return 0f
        val duration = player.duration
        if (duration <= 0L) return 0f
        return player.currentPosition * 100f / duration
    }

    fun updateWatchProgress() {
        positionMs = player?.currentPosition ?: positionMs
    }

    /** Saves the position as watch progress (while playing between 1 % and 80 %). */
    fun saveWatchProgress(percent: Float) {
        val player = player ?: return
        if (percent < 1f) return
        val progress = WatchProgress(
            contentId, contentType, title, null, null, null, videoId ?: contentId, season, episode,
            episodeName, player.currentPosition, player.duration.coerceAtLeast(0L), System.currentTimeMillis()
        )
        viewModelScope.launch { CompanyFocusHandler(this@PlayerViewModel, progress, false, 4).invoke(this) }
    }

    fun scheduleProgressSave() {
        progressJob?.cancel()
        progressJob = viewModelScope.launch { PlayerSubtitleJob(this@PlayerViewModel, 9).invoke(this) }
    }

    /**
     * Shows the parental-guide warnings once per title as playback runs, for
     * [parentalGuideDurationMs], then hides them.
     */
    fun scheduleParentalGuide() {
        if (parentalGuideShown || _uiState.value.parentalWarnings.isEmpty()) return
        parentalGuideShown = true
        parentalGuideJob?.cancel()
        parentalGuideJob = viewModelScope.launch {
            _uiState.update { it.copy(parentalGuideVisible = true) }
            delay(parentalGuideDurationMs)
            _uiState.update { it.copy(parentalGuideVisible = false) }
        }
    }

    override fun onCleared() {
        loudnessEnhancer?.release()
        mediaSession?.release()
        player?.release()
        player = null
    }
}

/**
 * Seeks a ready player to the saved position found at start: when the progress comes to a ready
 * player (SyncCoroutine kind 0), or when the player becomes ready after it (PlayerEventListener).
 */
internal fun seekToResumeProgress(viewModel: PlayerViewModel, player: Player) {
    val progress = viewModel.resumeProgress ?: return
    viewModel.resumeApplied = true
    player.seekTo(progress.position)
}

/** The "k=v&k=v" headers argument of the player route, each part URL-encoded. */
private fun decodeHeaders(value: String?): Map<String, String> {
    if (value.isNullOrEmpty()) return emptyMap()
    return value.split("&").mapNotNull { part ->
        val key = part.substringBefore("=", "")
        if (key.isEmpty()) null
        else URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(part.substringAfter("="), "UTF-8")
    }.toMap()
}

/** A route argument; the route writes absent optional values as empty strings. */
private fun SavedStateHandle.arg(key: String): String? = get<Any?>(key)?.toString()?.takeUnless { it.isEmpty() }
