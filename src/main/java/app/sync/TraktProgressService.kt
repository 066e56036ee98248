package app.sync

import app.settings3.TraktSettingsStore
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktHistoryEpisodeDto
import com.sysalin.tv.data.remote.dto.trakt.TraktHistoryRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktHistorySeasonDto
import com.sysalin.tv.data.remote.dto.trakt.TraktHistoryShowDto
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import com.sysalin.tv.data.remote.dto.trakt.TraktImagesDto
import com.sysalin.tv.data.remote.dto.trakt.TraktPlaybackItemDto
import com.sysalin.tv.data.remote.dto.trakt.TraktShowProgressDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSyncItemDto
import com.sysalin.tv.domain.model.WatchProgress
import java.io.IOException
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import retrofit2.Response

/**
 * Continue watching from Trakt: the paused playbacks of the signed-in account, polled with a
 * back-off on failures (TraktRefreshTask), and the watched progress of their shows.
 */
class TraktProgressService(
    val api: TraktApi,
    private val traktClient: TraktClient,
    val settings: TraktSettingsStore,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val baseIntervalMs = 60_000L
    val maxIntervalMs = 15 * 60_000L
    var pollIntervalMs = baseIntervalMs
    var failureCount = 0

    private val refreshRequestFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshRequests: Flow<Unit> = refreshRequestFlow

    /** The continue-watching window in days, mirrored from the Trakt settings. */
    var settingValue: Any? = null

    /** The paused playbacks, newest first. */
    val items = MutableStateFlow<List<WatchProgress>>(emptyList())

    /** The Trakt playback id of each entry of [items], by [entryKey]. */
    private var playbackIds: Map<String, Long> = emptyMap()
    var refreshPending = false
    private var lastRefreshMs = 0L

    /** Watched progress per show key, loaded at most once per key (SyncLibraryEntry). */
    val entries = MutableStateFlow<Map<String, TraktShowProgressDto>>(emptyMap())
    val lock = Mutex()
    val pending = mutableSetOf<String>()
    val fetchPermits = Semaphore(4)

    val cacheState: StateFlow<Map<String, TraktShowProgressDto>> get() = entries
    val syncState: StateFlow<List<WatchProgress>> get() = items

    init {
        scope.launch { TraktRefreshTask(TraktRefreshTask.SETTINGS_KIND, this@TraktProgressService).run() }
        scope.launch { TraktRefreshTask(TraktRefreshTask.POLL_LOOP_KIND, this@TraktProgressService).run() }
    }

    fun cachedFlow(): Flow<List<WatchProgress>> = items

    fun baseContentId(contentId: String): String = key(contentId)

    /** Asks the poll loop for a refresh now. */
    fun refresh() {
        refreshRequestFlow.tryEmit(Unit)
    }

    /** Loads the show progress of every series among [items]. */
    fun refresh(items: List<*>) {
        for (item in items) {
            val progress = item as? WatchProgress ?: continue
            if (progress.contentType != "series") continue
            scope.launch { SyncLibraryEntry(1, this@TraktProgressService, key(progress.contentId), progress).run() }
        }
    }

    /** Refreshes unless a refresh ran within the base interval; [force] always refreshes. */
    suspend fun pollOnce(force: Boolean) {
        if (!force && System.currentTimeMillis() - lastRefreshMs < baseIntervalMs) return
        runCatching { refreshRemoteSnapshot() }
    }

    /**
     * Reads the paused movies and episodes of the window; nothing changes while signed out. A
     * failed request throws, so the poll loop backs off.
     */
    suspend fun refreshRemoteSnapshot() {
        val days = (settingValue as? Number)?.toLong()?.takeIf { it > 0L } ?: DEFAULT_WINDOW_DAYS
        val now = Instant.now()
        val startAt = now.minus(Duration.ofDays(days)).toString()
        val endAt = now.toString()
        val movies = fetchPlayback("movies", startAt, endAt) ?: return
        val episodes = fetchPlayback("episodes", startAt, endAt) ?: return
        val paused = (movies + episodes).mapNotNull { item -> toWatchProgress(item)?.let { it to item.id } }
        playbackIds = paused.associate { (progress, id) -> entryKey(progress.contentId, progress.season, progress.episode) to id }
        items.value = paused.map { it.first }.sortedByDescending { it.lastWatched }
        lastRefreshMs = System.currentTimeMillis()
        if (!refreshPending) {
            refreshPending = true
            scope.launch { BackgroundTaskLambda(0, this@TraktProgressService, 0L, 0).invoke(this) }
        }
    }

    /**
     * Adds a title or an episode watched here to the Trakt history, and deletes its paused
     * playback, finished now. Nothing is sent while signed out.
     */
    suspend fun pushWatched(progress: WatchProgress) {
        val id = progress.contentId
        val ids = if (id.startsWith("trakt:")) TraktIdsDto(trakt = key(id).toLongOrNull()) else TraktIdsDto(imdb = key(id))
        val season = progress.season
        val episode = progress.episode
        val body = if (season != null && episode != null) {
            TraktHistoryRequestDto(shows = listOf(TraktHistoryShowDto(ids, listOf(TraktHistorySeasonDto(season, listOf(TraktHistoryEpisodeDto(episode)))))))
        } else {
            TraktHistoryRequestDto(movies = listOf(TraktSyncItemDto(ids)))
        }
        val response = traktClient.execute { api.addToHistory(it, body) } ?: return
        if (!response.isSuccessful) throw IOException("Trakt history: HTTP " + response.code())
        removePlayback(id, season, episode)
    }

    /** Deletes the paused playback of a title, or of one of its episodes, on Trakt and from [items]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun removePlayback(contentId: String, season: Int?, episode: Int?) {
        val entry = entryKey(contentId, season, episode)
        val playbackId = playbackIds[entry] ?: return
        traktClient.execute { DeletePlaybackLambda(this, playbackId, 0).invoke(it) as Response<Unit> }
        items.update { list -> list.filterNot { entryKey(it.contentId, it.season, it.episode) == entry } }
    }

    private suspend fun fetchPlayback(type: String, startAt: String, endAt: String): List<TraktPlaybackItemDto>? {
        val response = traktClient.execute { api.getPlayback(it, type, startAt, endAt) } ?: return null
        if (!response.isSuccessful) throw IOException("Trakt playback $type: HTTP " + response.code())
        return response.body().orEmpty()
    }

    /** The watched progress of the show behind [key]; null for movies or when it cannot be read. */
    suspend fun fetchMetadata(key: String, contentType: String): TraktShowProgressDto? {
        if (contentType != "series") return null
        val response = traktClient.execute { api.getShowProgress(it, key) } ?: return null
        return if (response.isSuccessful) response.body() else null
    }

    /** Loads the show progress of one title now, replacing what is cached for it. */
    suspend fun syncContent(contentId: String, contentType: String) {
        val key = key(contentId)
        val progress = fetchMetadata(key, contentType) ?: return
        entries.update { it + (key to progress) }
    }

    private fun toWatchProgress(item: TraktPlaybackItemDto): WatchProgress? {
        val pausedAt = item.pausedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
        val movie = item.movie
        val show = item.show
        val episode = item.episode
        return when {
            movie != null -> {
                val id = movie.ids?.imdb ?: movie.ids?.trakt?.let { "trakt:$it" } ?: return null
                WatchProgress(
                    contentId = id, contentType = "movie", name = movie.title.orEmpty(),
                    poster = imageOf(movie.images?.poster), backdrop = imageOf(movie.images?.fanart), logo = imageOf(movie.images?.logo),
                    videoId = id, season = null, episode = null, episodeTitle = null,
                    position = 0L, duration = 0L, lastWatched = pausedAt,
                    progressPercent = item.progress?.toFloat(), source = SOURCE,
                )
            }
            show != null && episode != null -> {
                val id = show.ids?.imdb ?: show.ids?.trakt?.let { "trakt:$it" } ?: return null
                val season = episode.season ?: return null
                val number = episode.number ?: return null
                WatchProgress(
                    contentId = id, contentType = "series", name = show.title.orEmpty(),
                    poster = imageOf(show.images?.poster), backdrop = imageOf(show.images?.fanart), logo = imageOf(show.images?.logo),
                    videoId = "$id:$season:$number", season = season, episode = number, episodeTitle = episode.title,
                    position = 0L, duration = 0L, lastWatched = pausedAt,
                    progressPercent = item.progress?.toFloat(), source = SOURCE,
                )
            }
            else -> null
        }
    }

    /** Trakt sends host-relative image URLs without a scheme. */
    private fun imageOf(urls: List<String?>?): String? {
        val url = urls?.firstOrNull { !it.isNullOrBlank() } ?: return null
        return if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    }

    companion object {
        const val SOURCE = "trakt_playback"
        const val DEFAULT_WINDOW_DAYS = 30L

        /** The key of one title or episode: the title's [key], with season and episode for an episode. */
        fun entryKey(contentId: String, season: Int?, episode: Int?): String =
            if (season != null && episode != null) "${key(contentId)}:$season:$episode" else key(contentId)

        /** The key a title's entries are kept under, a Trakt path id: its id without episode parts. */
        fun key(contentId: String): String =
            if (contentId.startsWith("trakt:")) contentId.removePrefix("trakt:").substringBefore(':') else contentId.substringBefore(':')
    }
}
