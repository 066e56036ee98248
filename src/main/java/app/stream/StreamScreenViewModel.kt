package app.stream

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.Error
import app.coroutines.Success
import app.player2.SyncCoroutine
import app.settings3.FetchService
import app.settings3.PrefsHolder
import app.sync.AddonRepository
import app.sync.AddonRepository2
import app.sync.StreamFetchContinuation
import app.sync.MetaRepository as WatchProgressRepository
import app.ui.content.AddonFetchState
import app.ui.content.AddonFetchStatus
import app.ui.detail.StreamLoader
import app.ui.stream.StreamEvent
import com.sysalin.tv.core.plugin.PluginManager
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Streams for one video (route "stream/{videoId}/{contentType}/{title}?…"): queries every installed
 * addon (StreamLoader mode 1) or uses the streams embedded in the meta, and decides direct
 * auto-play.
 */
@HiltViewModel
class StreamScreenViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val streamRepository: AddonRepository,
    val addonRepository: AddonRepository2,
    pluginManager: PluginManager,
    watchProgressRepository: WatchProgressRepository,
    val playerSettingsDataStore: PrefsHolder,
    val streamLinkCacheDataStore: FetchService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val videoId: String = savedStateHandle.get<String>("videoId").orEmpty()
    val contentType: String = savedStateHandle.get<String>("contentType").orEmpty()
    val title: String = savedStateHandle.get<String>("title").orEmpty()
    val poster: String? = savedStateHandle.arg("poster")
    val backdrop: String? = savedStateHandle.arg("backdrop")
    val logo: String? = savedStateHandle.arg("logo")
    val season: Int? = savedStateHandle.arg("season")?.toIntOrNull()
    val episode: Int? = savedStateHandle.arg("episode")?.toIntOrNull()
    val episodeTitle: String? = savedStateHandle.arg("episodeName")
    val year: String? = savedStateHandle.arg("year")
    val contentId: String? = savedStateHandle.arg("contentId")
    val contentName: String? = savedStateHandle.arg("contentName")
    val manualSelection: Boolean = savedStateHandle.get<Any?>("manualSelection").toString().toBoolean()

    /** The last-link cache key for this video. */
    val streamCacheKey: String = "$contentType|$videoId"

    var autoPlayDecided = false
    var directAutoPlayEnabled = false
    var autoPlayHandled = false

    val mutableUiState = MutableStateFlow(StreamScreenUiState())
    val uiState: StateFlow<StreamScreenUiState> = mutableUiState.asStateFlow()

    /** Every set of addon results so far, newest last; StreamLoader merges them. */
    val addonStreamResults = MutableSharedFlow<List<AddonStreams>>(replay = 1)

    private var loadJob: Job? = null
    private var fetchJob: Job? = null

    init {
        loadStreams()
    }

    private fun loadStreams() {
        loadJob?.cancel()
        fetchJob?.cancel()
        loadJob = viewModelScope.launch { StreamLoader(this@StreamScreenViewModel).invoke(this) }
    }

    /**
     * Asks each addon, and the enabled scrapers for the title's TMDB id, for this video's streams
     * (StreamFetchContinuation); results arrive on addonStreamResults. A search that found nothing
     * ends with an empty result or the error naming the addons; then every chip still loading is
     * finished, as an error when the search ended in one.
     */
    fun requestAddonStreams(addons: List<Addon>) {
        mutableUiState.update { state ->
            state.copy(addonFetchStates = addons.map { AddonFetchState(it.displayName, AddonFetchStatus.LOADING) })
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            var finished = AddonFetchStatus.SUCCESS
            flow<Any?> {
                StreamFetchContinuation().fetchStreams(streamRepository, videoId, contentType, season, episode, this)
            }.collect { result ->
                @Suppress("UNCHECKED_CAST")
                when (result) {
                    is Success<*> -> addonStreamResults.emit(result.data as List<AddonStreams>)
                    is Error -> {
                        finished = AddonFetchStatus.ERROR
                        mutableUiState.update { it.copy(isLoading = false, error = result.message) }
                    }
                }
            }
            mutableUiState.update { state ->
                state.copy(addonFetchStates = state.addonFetchStates.map {
                    if (it.status == AddonFetchStatus.LOADING) it.copy(status = finished) else it
                })
            }
        }
    }

    /** The streams the meta's video entry carries, for channel-style metas and "other" items. */
    suspend fun loadEmbeddedStreams(): AddonStreams? =
        streamRepository.getEmbeddedStreams(contentType, contentId ?: return null, videoId)

    /** The player route's arguments for a stream of this video. */
    fun toPlaybackInfo(stream: Stream): StreamPlaybackInfo {
        val hints = stream.behaviorHints
        return StreamPlaybackInfo(
            stream.url,
            title,
            stream.getDisplayName(),
            year,
            stream.isExternal(),
            stream.isTorrent(),
            stream.infoHash,
            stream.ytId,
            hints?.proxyHeaders?.request,
            contentId ?: videoId.substringBefore(":"),
            contentType,
            contentName ?: title,
            poster,
            backdrop,
            logo,
            videoId,
            season,
            episode,
            episodeTitle,
            hints?.bingeGroup,
            hints?.filename,
            hints?.videoHash,
            hints?.videoSize,
            stream.addonName,
            stream.addonLogo,
            stream.getDisplayDescription()
        )
    }

    /** Keeps [info] as this video's last link (SyncCoroutine 13), which a later visit may reuse. */
    fun saveLastStream(info: StreamPlaybackInfo) {
        viewModelScope.launch { SyncCoroutine(13, this@StreamScreenViewModel, info.streamName, info).invoke(this) }
    }

    fun sendEvent(event: StreamEvent) {
        when (event) {
            is OnAddonFilterSelected -> mutableUiState.update { state ->
                state.copy(
                    selectedAddonFilter = event.addonName,
                    filteredStreams = if (event.addonName == null) state.allStreams
                    else state.allStreams.filter { it.addonName == event.addonName }
                )
            }
            is RetryEvent -> loadStreams()
            is AutoPlayConsumedEvent -> mutableUiState.update {
                it.copy(autoPlayStream = null, autoPlayPlaybackInfo = null)
            }
            // Leaving the screen stops a pending direct auto-play.
            is BackPressEvent -> {
                directAutoPlayEnabled = false
                autoPlayHandled = true
                mutableUiState.update {
                    it.copy(isDirectAutoPlayFlow = false, showDirectAutoPlayOverlay = false, directAutoPlayMessage = null)
                }
            }
        }
    }

    fun emit(event: StreamEvent) = sendEvent(event)
}

/** A route argument; the route writes absent optional values as empty strings. */
private fun SavedStateHandle.arg(key: String): String? = get<Any?>(key)?.toString()?.takeUnless { it.isEmpty() }
