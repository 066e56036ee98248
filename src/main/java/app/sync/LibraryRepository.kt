package app.sync

import app.coroutines.Success
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import com.sysalin.tv.data.remote.dto.trakt.TraktImagesDto
import com.sysalin.tv.data.remote.dto.trakt.TraktListDto
import com.sysalin.tv.data.remote.dto.trakt.TraktListItemDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSyncItemDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSyncItemsRequestDto
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.TraktListPrivacy
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * The library kept in Trakt: the watchlist and the user's personal lists, read through
 * [traktClient] with the signed-in account, and the addon meta of their titles, loaded at most
 * once per title (SyncLibraryEntry).
 */
class LibraryRepository(
    val api: TraktApi,
    val traktClient: TraktClient,
    private val metaRepository: MetaRepository,
) {
    /** The last library read; empty before the first read. */
    val snapshot = MutableStateFlow(LibrarySnapshot(emptyList(), emptyMap(), emptyMap()))

    /** How many tabs are read from Trakt at the same time. */
    val maxConcurrentTabLoads = 3

    /** Addon meta of the library's titles by title key. */
    val entries = MutableStateFlow<Map<String, Meta>>(emptyMap())
    val lock = Mutex()
    val pending = mutableSetOf<String>()
    val fetchPermits = Semaphore(4)

    /** The keys of the tabs holding the title [itemId]; an empty set when none does. */
    @Suppress("UNUSED_PARAMETER")
    fun observeStatus(itemId: String, itemType: String?): Flow<Set<String>> = snapshot.map { it.byContentId[itemId].orEmpty() }

    /** Whether [key] names [tab]: its key, its Trakt list id or its slug. */
    fun matchesKey(tab: LibraryListTab, key: String): Boolean =
        tab.key == key || tab.traktListId?.toString() == key || tab.slug == key

    /** A snapshot of [tabs] and their entries, with the tab keys of every title. */
    fun buildSnapshot(tabs: List<LibraryListTab>, itemsByKey: Map<String, List<LibraryEntry>>): LibrarySnapshot {
        val byContentId = LinkedHashMap<String, MutableSet<String>>()
        for (tab in tabs) {
            for (entry in itemsByKey[tab.key].orEmpty()) byContentId.getOrPut(entry.id) { LinkedHashSet() }.add(tab.key)
        }
        return LibrarySnapshot(tabs, itemsByKey, byContentId)
    }

    /** [snapshot] with [entry] first in the tab [listKey]; an entry already there is replaced. */
    fun add(snapshot: LibrarySnapshot, entry: LibraryEntryInput, listKey: String): LibrarySnapshot {
        val tab = snapshot.tabs.firstOrNull { matchesKey(it, listKey) } ?: return snapshot
        val added = LibraryEntry(
            entry.id, entry.type, entry.name, entry.poster, entry.posterShape, entry.background, entry.logo,
            entry.description, entry.releaseInfo, entry.imdbRating, entry.genres, entry.addonBaseUrl, System.currentTimeMillis(),
        )
        val items = listOf(added) + snapshot.itemsByKey[tab.key].orEmpty().filterNot { it.id == entry.id }
        return buildSnapshot(snapshot.tabs, snapshot.itemsByKey + (tab.key to items))
    }

    /** [snapshot] without [entry] in the tab [listKey]. */
    fun remove(snapshot: LibrarySnapshot, entry: LibraryEntryInput, listKey: String): LibrarySnapshot {
        val tab = snapshot.tabs.firstOrNull { matchesKey(it, listKey) } ?: return snapshot
        val items = snapshot.itemsByKey[tab.key].orEmpty().filterNot { it.id == entry.id }
        return buildSnapshot(snapshot.tabs, snapshot.itemsByKey + (tab.key to items))
    }

    /**
     * Reads the whole library: the watchlist and every personal list, [maxConcurrentTabLoads] at a
     * time, and keeps it as [snapshot].
     */
    suspend fun readLibrary(): LibrarySnapshot = coroutineScope {
        val tabs = listOf(WATCHLIST_TAB) + fetchLists()
        val semaphore = Semaphore(maxConcurrentTabLoads)
        val items = tabs.map { tab -> async { loadTab(semaphore, tab) } }.awaitAll().toMap()
        buildSnapshot(tabs, items).also { snapshot.value = it }
    }

    /** [entry] as the body of a Trakt sync request: a movie or a show, by its Trakt or IMDb id. */
    fun syncBody(entry: LibraryEntryInput): TraktSyncItemsRequestDto {
        val item = TraktSyncItemDto(
            if (entry.id.startsWith("trakt:")) TraktIdsDto(trakt = entry.id.removePrefix("trakt:").toLongOrNull()) else TraktIdsDto(imdb = entry.id)
        )
        return if (entry.type == "movie") TraktSyncItemsRequestDto(movies = listOf(item)) else TraktSyncItemsRequestDto(shows = listOf(item))
    }

    /** Adds [entry] to the Trakt watchlist, then to the watchlist of the last read library. */
    suspend fun addEntry(entry: LibraryEntryInput) {
        val body = syncBody(entry)
        val response = traktClient.execute { api.addToWatchlist(it, body) } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to add to watchlist"))
        snapshot.update { add(it, entry, WATCHLIST_KEY) }
    }

    /** Takes [entry] off the Trakt watchlist, then off the watchlist of the last read library. */
    suspend fun removeEntry(entry: LibraryEntryInput) {
        val body = syncBody(entry)
        val response = traktClient.execute { api.removeFromWatchlist(it, body) } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to remove from watchlist"))
        snapshot.update { remove(it, entry, WATCHLIST_KEY) }
    }

    /**
     * Puts [entry] on the personal list [tab] on Trakt ([listed]), or takes it off, then does the
     * same in the last read library.
     */
    suspend fun setListed(entry: LibraryEntryInput, tab: LibraryListTab, listed: Boolean) {
        val sourceRef = tab.traktListId?.toString() ?: tab.slug ?: throw IllegalStateException("Invalid list")
        val body = syncBody(entry)
        val response = traktClient.execute {
            if (listed) api.addListItems(it, "me", sourceRef, body) else api.removeListItems(it, "me", sourceRef, body)
        } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to update list ${tab.title}"))
        snapshot.update { if (listed) add(it, entry, tab.key) else remove(it, entry, tab.key) }
    }

    /** The user's personal lists as tabs, in Trakt's order. */
    suspend fun fetchLists(): List<LibraryListTab> {
        val response = traktClient.execute { api.getUserLists(it, "me") } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to load lists"))
        return response.body().orEmpty().mapNotNull(::toTab)
    }

    /** The entries of [tab], newest first, read under a permit of [semaphore]. */
    suspend fun loadTab(semaphore: Semaphore, tab: LibraryListTab): Pair<String, List<LibraryEntry>> = semaphore.withPermit {
        val movies: List<LibraryEntry>
        val shows: List<LibraryEntry>
        if (tab.type == LibraryListTab.Type.WATCHLIST) {
            movies = fetchWatchlist("movies")
            shows = fetchWatchlist("shows")
        } else {
            val sourceRef = tab.traktListId?.toString() ?: tab.slug
            if (sourceRef.isNullOrBlank()) return@withPermit tab.key to emptyList()
            movies = fetch(sourceRef, "movie", tab.key)
            shows = fetch(sourceRef, "show", tab.key)
        }
        tab.key to (movies + shows).sortedByDescending { it.listedAt }
    }

    /** The entries of type [type] ("movie" or "show") of the personal list [sourceRef]. */
    suspend fun fetch(sourceRef: String, type: String, tabKey: String): List<LibraryEntry> {
        val response = traktClient.execute { api.getListItems(it, "me", sourceRef, type) } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to load list $tabKey"))
        return response.body().orEmpty().mapNotNull(::toEntry)
    }

    private suspend fun fetchWatchlist(type: String): List<LibraryEntry> {
        val response = traktClient.execute { api.getWatchlist(it, type) } ?: throw IllegalStateException("Trakt request failed")
        if (!response.isSuccessful) throw IllegalStateException(httpError(response.code(), "Failed to load watchlist"))
        return response.body().orEmpty().mapNotNull(::toEntry)
    }

    /** The addon meta of [item], from the first installed addon that has it; null when none has. */
    suspend fun fetchMetadata(item: LibraryEntry): Meta? {
        val result = metaRepository.getMeta(item.type, item.id).first { it !is app.coroutines.Loading }
        return (result as? Success)?.data
    }

    /** "[message] (HTTP [code])", with a hint for the codes Trakt answers when signed out or limited. */
    fun httpError(code: Int, message: String): String = when (code) {
        401, 403 -> "$message: Trakt authorization expired (HTTP $code)"
        420 -> "$message: Trakt list limit reached (HTTP $code)"
        429 -> "$message: too many Trakt requests (HTTP $code)"
        else -> "$message (HTTP $code)"
    }

    private fun toTab(list: TraktListDto): LibraryListTab? {
        val ids = list.ids ?: return null
        val ref = ids.trakt?.toString() ?: ids.slug ?: return null
        return LibraryListTab(
            key = "list:$ref",
            title = list.name.orEmpty(),
            type = LibraryListTab.Type.PERSONAL,
            traktListId = ids.trakt,
            slug = ids.slug,
            description = list.description,
            privacy = TraktListPrivacy.entries.firstOrNull { it.apiValue == list.privacy },
        )
    }

    private fun toEntry(item: TraktListItemDto): LibraryEntry? {
        val movie = item.movie
        val show = item.show
        val ids = movie?.ids ?: show?.ids ?: return null
        val id = ids.imdb ?: ids.trakt?.let { "trakt:$it" } ?: return null
        val images: TraktImagesDto? = movie?.images ?: show?.images
        val year = movie?.year ?: show?.year
        val rating = movie?.rating ?: show?.rating
        return LibraryEntry(
            id = id,
            type = if (movie != null) "movie" else "series",
            name = movie?.title ?: show?.title.orEmpty(),
            poster = imageOf(images?.poster),
            posterShape = PosterShape.POSTER,
            background = imageOf(images?.fanart),
            logo = imageOf(images?.logo),
            description = movie?.overview ?: show?.overview,
            releaseInfo = year?.toString(),
            imdbRating = rating?.toFloat(),
            genres = movie?.genres ?: show?.genres.orEmpty(),
            addonBaseUrl = null,
            listedAt = item.listedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L,
        )
    }

    /** Trakt sends host-relative image URLs without a scheme. */
    private fun imageOf(urls: List<String?>?): String? {
        val url = urls?.firstOrNull { !it.isNullOrBlank() } ?: return null
        return if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    }

    companion object {
        const val WATCHLIST_KEY = "watchlist"

        /** The watchlist, the first tab of every snapshot. */
        val WATCHLIST_TAB = LibraryListTab(WATCHLIST_KEY, "Watchlist", LibraryListTab.Type.WATCHLIST, null, null, null, null)
    }
}
