package app.ui.detail

import app.meta.tmdb.TmdbEnrichment
import com.sysalin.tv.domain.model.TmdbSettings
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.dispatch2.HomeCoroutineTask
import app.library.EntryComparator
import app.network.ServiceEndpoints
import app.tmdb.TmdbMetadataService
import app.tmdb.TmdbService
import app.settings3.DeviceCodeStore
import app.settings3.KeyedSource
import app.settings3.LayoutPreferenceStore
import app.settings3.MdbListKeys
import app.settings3.PrefsHolder
import app.settings3.SettingsRepository
import app.settings3.TrailerSettings
import app.settings3.TraktSettingsStore
import app.settings3.WatchedItemsRepository
import app.sync.ContentRepository
import app.sync.EpisodeRatingsSource
import app.sync.LibraryRepository2
import app.sync.LocalSyncSource
import app.sync.MetaDetailsCoroutine
import app.sync.MdbListRepository
import app.sync.MetaRepository
import app.sync.SyncSource
import app.sync.TraktCommentsRepository
import app.sync.updateEpisodeWatched
import app.trailer.TrailerService
import app.ui.content.CompanyFocusHandler
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.data.remote.api.TmdbCompany
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCompany
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.skrcatelog.app.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The title-details view model (its log tag is "MetaDetailsViewModel"), for the route
 * "detail/{itemId}/{itemType}?addonBaseUrl=…". It loads the meta (CompanyFocusHandler variant 2),
 * starts the 13 collectors of runDetailLoad, and takes the page's events through send.
 */
@HiltViewModel
class ContentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val metaRepository: MetaRepository,
    val settingsRepository: SettingsRepository,
    val tmdbIdResolver: TmdbService,
    val tmdbMetadataService: TmdbMetadataService,
    val ratingsRepository: EpisodeRatingsSource,
    val mdbListRepository: MdbListRepository,
    val libraryRepository: LibraryRepository2,
    val watchProgressRepository: ContentRepository,
    val watchedItemsRepository: WatchedItemsRepository,
    val trailerService: TrailerService,
    val trailerSettings: TrailerSettings,
    val traktAuthStore: DeviceCodeStore,
    val syncManager: LocalSyncSource,
    val syncSource: SyncSource,
    val traktSettings: TraktSettingsStore,
    val settingsStore: LayoutPreferenceStore,
    val playerSettings: PrefsHolder,
    val profileSource: KeyedSource,
    val mdbListKeys: MdbListKeys,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val itemId: String = savedStateHandle.get<String>("itemId").orEmpty()
    val itemType: String = savedStateHandle.get<String>("itemType").orEmpty()
    val addonBaseUrl: String? = savedStateHandle.get<Any?>("addonBaseUrl")?.toString()?.takeUnless { it.isEmpty() }

    /** The application context, under the name the comment loader uses. */
    val appContext: Context get() = context

    /** The id the meta was found under when it differs from itemId (e.g. a TMDB id mapped to IMDb). */
    val resolvedItemId = MutableStateFlow<String?>(null)

    /** The content id watch state is kept under. */
    val currentId: String get() = resolvedItemId.value ?: itemId

    /** [currentId] as a flow, as an episode's watched mark reads it (app/sync/SeasonWatchUpdate). */
    val contentId: StateFlow<String> = resolvedItemId.map { it ?: itemId }.stateIn(viewModelScope, SharingStarted.Eagerly, itemId)

    @JvmField
    val uiState = MutableStateFlow(MetaDetailsUiState())
    val mutableUiState: MutableStateFlow<MetaDetailsUiState> get() = uiState
    val _uiState: MutableStateFlow<MetaDetailsUiState> get() = mutableUiState
    val _state: MutableStateFlow<MetaDetailsUiState> get() = mutableUiState
    val state: MutableStateFlow<MetaDetailsUiState> get() = mutableUiState
    val detailState: MutableStateFlow<MetaDetailsUiState> get() = mutableUiState
    val screenState: StateFlow<MetaDetailsUiState> = mutableUiState.asStateFlow()

    /** The meta as it loads, for the collectors that follow it. */
    val detailFlow = MutableStateFlow<Meta?>(null)

    /** The library the title is added to: membership, source mode and the Trakt lists. */
    val repository: LibraryRepository2 get() = libraryRepository

    /** Trakt comments of the shown title. */
    val traktCommentsRepository = TraktCommentsRepository(ServiceEndpoints.traktCommentsApi())

    /** Whether Trakt comments are shown (Trakt settings), set by the second collector. */
    @JvmField
    var syncedFlag = false

    /** How long the last collector waits before it ends the load jobs. */
    val delayMillis = 300L

    private val pendingLoads = ArrayList<Job>()

    init {
        for (index in 0..12) {
            viewModelScope.launch { runDetailLoad(index, this@ContentViewModel) }
        }
        viewModelScope.launch { CompanyFocusHandler(this@ContentViewModel).invoke(this) }
    }

    /** Cancels the extras (ratings, comments) started for the previous meta. */
    fun cancelPendingLoads() {
        pendingLoads.forEach { it.cancel() }
        pendingLoads.clear()
    }

    fun cancelJobs(loads: Boolean, comments: Boolean, ratings: Boolean) {
        if (loads || comments || ratings) cancelPendingLoads()
    }

    /** Shows the loaded meta and starts its episode ratings. */
    fun applyMeta(meta: Meta) {
        mutableUiState.update { it.copy(meta = meta, isLoading = false, error = null) }
        detailFlow.value = meta
        pendingLoads += viewModelScope.launch { EpisodeRatingsLoader(this@ContentViewModel, meta, 1).invoke(this) }
        pendingLoads += viewModelScope.launch { loadRatings(meta) }
        pendingLoads += viewModelScope.launch { loadCompanies(meta) }
        pendingLoads += viewModelScope.launch { loadCollection(meta) }
    }

    /**
     * The collection row: the TMDB collection a movie belongs to and its movies by release
     * date (EntryComparator 19), each as a preview (HomeCoroutineTask kind 21), while TMDB and its
     * collections are on in the TMDB settings.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadCollection(meta: Meta) {
        val settings = settingsRepository.tmdbSettings.first()
        if (!settings.enabled || !settings.useCollections || meta.type != ContentType.MOVIE) return
        val api = tmdbMetadataService.api
        val loaded = runCatching {
            val tmdbId = tmdbIdResolver.lookupTmdbId(meta.id, meta.apiType)?.toIntOrNull() ?: return
            val collection = api.getMovieDetails(tmdbId, ServiceEndpoints.tmdbApiKey, settings.language).body()?.belongsToCollection ?: return
            val parts = api.getCollection(collection.id, ServiceEndpoints.tmdbApiKey, settings.language).body()?.parts.orEmpty()
            val items = coroutineScope {
                HomeCoroutineTask(parts.sortedWith(EntryComparator(19)), tmdbMetadataService, settings.language, settings.language, 21).invoke(this)
            } as List<MetaPreview>
            collection to items
        }.getOrNull() ?: return
        mutableUiState.update { state ->
            if (state.meta?.id != meta.id) state
            else state.copy(collection = loaded.first, collectionItems = loaded.second)
        }
    }

    /**
     * The Production / Network rows: the title's companies and networks from TMDB, while TMDB
     * and each of the two are on in the TMDB settings.
     */
    private suspend fun loadCompanies(meta: Meta) {
        val settings = settingsRepository.tmdbSettings.first()
        if (!settings.enabled || !(settings.useProductions || settings.useNetworks)) return
        val isShow = meta.type == ContentType.SERIES || meta.type == ContentType.TV
        val result = runCatching {
            val tmdbId = tmdbIdResolver.lookupTmdbId(meta.id, meta.apiType)?.toIntOrNull() ?: return
            val api = tmdbMetadataService.api
            if (isShow) api.getTvDetails(tmdbId, ServiceEndpoints.tmdbApiKey, settings.language).body()?.let { it.productionCompanies to it.networks }
            else api.getMovieDetails(tmdbId, ServiceEndpoints.tmdbApiKey, settings.language).body()?.let { it.productionCompanies to null }
        }.getOrNull() ?: return
        fun companies(list: List<TmdbCompany>?) = list.orEmpty().mapNotNull { company ->
            company.name?.let { MetaCompany(it, TmdbMetadataService.imageUrl(company.logoPath, "w300"), company.id) }
        }
        mutableUiState.update { state ->
            val shown = state.meta
            if (shown?.id != meta.id) state
            else state.copy(
                meta = shown.copy(
                    productionCompanies = if (settings.useProductions) companies(result.first) else shown.productionCompanies,
                    networks = if (settings.useNetworks) companies(result.second) else shown.networks,
                )
            )
        }
    }

    /**
     * The MDBList ratings of the hero, while MDBList is on and has a key: the sources the
     * user left on, asked by the title's IMDb id.
     */
    private suspend fun loadRatings(meta: Meta) {
        val keys = mdbListKeys
        val prefs = keys.dataStore.data.first()
        val apiKey = prefs[keys.apiKey].orEmpty()
        val imdbId = meta.imdbId ?: extractImdbId(meta.id) ?: extractImdbId(itemId)
        if (prefs[keys.enabled] != true || apiKey.isBlank() || imdbId == null) return
        val sources = listOf(
            "trakt" to keys.showTrakt, "imdb" to keys.showImdb, "tmdb" to keys.showTmdb, "letterboxd" to keys.showLetterboxd,
            "tomatoes" to keys.showTomatoes, "audience" to keys.showAudience, "metacritic" to keys.showMetacritic,
        ).filter { prefs[it.second] ?: true }.map { it.first }
        if (sources.isEmpty()) return
        val mediaType = if (meta.type == ContentType.SERIES || meta.type == ContentType.TV) "show" else "movie"
        val result = runCatching { mdbListRepository.getRatings(apiKey, imdbId, mediaType, sources) }
        mutableUiState.update { state ->
            if (state.meta?.id != meta.id) state
            else state.copy(
                ratings = result.getOrNull()?.ratings,
                ratingsMessage = when {
                    result.isFailure -> context.getString(R.string.ratings_load_error)
                    result.getOrNull()?.ratings == null -> context.getString(R.string.ratings_unavailable)
                    else -> null
                }
            )
        }
    }

    fun showMeta(meta: Meta) = applyMeta(meta)

    fun onMetaResult(result: ApiResult<*>) {
        when (result) {
            is Success -> applyMeta(result.data as Meta)
            is Loading -> mutableUiState.update { it.copy(isLoading = true) }
            else -> mutableUiState.update { it.copy(isLoading = false, error = (result as? Error)?.message) }
        }
    }

    fun onMetaResult(resolvedId: String, result: ApiResult<*>) {
        resolvedItemId.value = resolvedId
        onMetaResult(result)
    }

    suspend fun loadEpisodeRatings(meta: Meta) {
        EpisodeRatingsLoader(this, meta, 1).invoke(viewModelScope)
    }

    /** The TMDB enrichment of the title [query] (its TMDB id) in [settings]' language (StreamLoader mode 0). */
    suspend fun loadMetaDetails(query: String?, contentType: ContentType?, settings: TmdbSettings?): TmdbEnrichment? =
        if (query == null || contentType == null) null
        else tmdbMetadataService.fetchEnrichment(query, contentType, settings?.language ?: "en")

    /** The episode ratings of [meta] by "season:episode", once loaded (StreamLoader mode 0). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadEpisodeRatings(meta: Meta?, query: String?, settings: TmdbSettings?): Map<*, *>? {
        meta ?: return null
        loadEpisodeRatings(meta)
        return mutableUiState.value.episodeRatings
    }

    /**
     * The id to ask the addons for: a TMDB movie's IMDb id (TMDB's rows and pages open titles as
     * "tmdb:<id>"), else the route's id as given.
     */
    suspend fun resolveItemId(itemId: String, itemType: String): String {
        val tmdbId = itemId.removePrefix("tmdb:").takeIf { itemId.startsWith("tmdb:") }?.toIntOrNull() ?: return itemId
        return runCatching { tmdbIdResolver.resolveExternalId(tmdbId, itemType) }.getOrNull() ?: itemId
    }

    fun resolveContentType(meta: Meta): ContentType =
        if (meta.type == ContentType.OTHER) ContentType.fromString(itemType) else meta.type

    /** The loaded title's type as the addon API spells it; the route's type before the meta loads. */
    fun resolveContentType(): String =
        mutableUiState.value.meta?.let { resolveContentType(it).toApiString() } ?: itemType

    /** The IMDb id at the start of an id ("tt0944947:1:2" gives "tt0944947"), or null. */
    fun extractImdbId(id: String?): String? =
        id?.substringBefore(":")?.takeIf { it.startsWith("tt") && it.length > 2 }

    /** "season:episode", the key of an episode's pending watch-state change. */
    fun episodeKey(video: Video): String = Companion.episodeKey(video)

    fun currentSeasonKey(): Int? = mutableUiState.value.selectedSeason

    /** A finished watch progress for an episode being marked watched. */
    fun episodeProgress(meta: Meta, video: Video): WatchProgress = WatchProgress(
        currentId, meta.apiType, meta.name, meta.poster, meta.background, meta.logo, video.id,
        video.season, video.episode, video.title, 1L, 1L, System.currentTimeMillis(), 100f
    )

    fun buildEpisodeProgress(meta: Meta, video: Video): WatchProgress = episodeProgress(meta, video)

    /** Marks the episodes of [video]'s season before it watched (MetaDetailsCoroutine.markPreviousWatched). */
    fun markPreviousWatched(video: Video) {
        val meta = mutableUiState.value.meta ?: return
        val season = video.season ?: return
        val episode = video.episode ?: return
        viewModelScope.launch { MetaDetailsCoroutine().markPreviousWatched(this@ContentViewModel, meta, season, episode) }
    }

    /** Opens the "Manage lists" picker (Trakt mode) with the user's lists that hold the title ticked. */
    fun openListPicker() {
        val meta = mutableUiState.value.meta ?: return
        val held = libraryRepository.traktSource.snapshot.value.byContentId[meta.id].orEmpty()
        mutableUiState.update { it.copy(isListPickerVisible = true, pickerSelectedKeys = held) }
    }

    fun closeListPicker() = mutableUiState.update { it.copy(isListPickerVisible = false, isPickerSaving = false) }

    /** Puts the title on the personal lists ticked in the picker and takes it off the others, then closes it. */
    fun saveListPicker() {
        val state = mutableUiState.value
        val meta = state.meta ?: return
        mutableUiState.update { it.copy(isPickerSaving = true) }
        viewModelScope.launch {
            runCatching { libraryRepository.saveListMembership(buildLibraryInput(meta), state.pickerSelectedKeys) }
                .onSuccess { closeListPicker() }
                .onFailure { error ->
                    mutableUiState.update { it.copy(isPickerSaving = false) }
                    showMessage(error.message ?: "Failed to update lists", isError = true)
                }
        }
    }

    /** The personal lists the picker offers. */
    fun pickerLists(): List<LibraryListTab> = mutableUiState.value.pickerLists.filter { it.type == LibraryListTab.Type.PERSONAL }

    fun buildLibraryInput(meta: Meta): LibraryEntryInput = LibraryEntryInput(
        meta.id, meta.apiType, meta.name, meta.poster, PosterShape.POSTER, meta.background, meta.logo,
        meta.description, meta.releaseInfo, meta.imdbRating, meta.genres, addonBaseUrl
    )

    fun showMessage(message: String, isError: Boolean) {
        mutableUiState.update { it.copy(message = message, isMessageError = isError) }
    }

    /** Handles one event of the details page. */
    @JvmName("u")
    fun send(event: CommentOverlayEvent) {
        val meta = mutableUiState.value.meta
        when (event) {
            is SeasonToggled -> mutableUiState.update { it.copy(selectedSeason = event.season) }
            is VideoSelected -> mutableUiState.update { it.copy(selectedVideo = event.video) }
            is MarkSeasonWatchedEvent -> if (meta != null) {
                viewModelScope.launch { SeasonWatchToggle(1, event.season, meta, this@ContentViewModel).invoke(this) }
            }
            is MarkSeasonUnwatchedEvent -> if (meta != null) {
                viewModelScope.launch { SeasonWatchToggle(0, event.season, meta, this@ContentViewModel).invoke(this) }
            }
            is CommentSelectedEvent -> mutableUiState.update { it.copy(selectedComment = event.review) }
            is AdvanceCommentOverlayEvent -> {
                val state = mutableUiState.value
                val selected = state.selectedComment
                val index = state.comments.indexOfFirst { it.id == selected?.id }
                // Past the last loaded comment the next page loads and the overlay moves on to it.
                if (meta != null && selected != null && event.direction > 0 && index == state.comments.lastIndex &&
                    state.commentsPage < state.commentsTotalPages && !state.isLoadingMoreComments
                ) {
                    viewModelScope.launch { loadMoreTraktComments(meta, state.commentsPage + 1, true, selected.id, selected.id) }
                }
                mutableUiState.update { it.copy(selectedComment = it.comments.getOrNull(index + event.direction) ?: it.selectedComment) }
            }
            is ResetCommentOverlayEvent -> mutableUiState.update { it.copy(selectedComment = null) }
            is OnToggleEpisodeWatched -> {
                val video = event.video
                val season = video.season
                val episode = video.episode
                if (meta != null && season != null && episode != null) {
                    viewModelScope.launch { updateEpisodeWatched(season, episode, episodeKey(video), meta, video) }
                }
            }
            is OnPickerMembershipToggled -> mutableUiState.update { state ->
                val keys = state.pickerSelectedKeys
                state.copy(pickerSelectedKeys = if (event.listKey in keys) keys - event.listKey else keys + event.listKey)
            }
            else -> Log.d("MetaDetailsViewModel", "Unhandled event $event")
        }
    }

    fun onEvent(event: CommentOverlayEvent) = send(event)

    companion object {
        /** "season:episode" of [video], the key of its pending watch-state change. */
        fun episodeKey(video: Video): String = "${video.season}:${video.episode}"

        /** A finished watch progress for [video] of [meta], being marked watched. */
        fun buildWatchProgress(viewModel: ContentViewModel, meta: Meta, video: Video): WatchProgress = viewModel.episodeProgress(meta, video)
    }
}
