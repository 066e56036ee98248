package app.sync

import app.settings3.LibraryRepository
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.SavedLibraryItem
import app.dispatch2.HomeCoroutineTask
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktCreateOrUpdateListRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktListDto
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.TraktListPrivacy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * The library as the screens use it: membership of a title and adding or removing it, kept in
 * the current profile's local library store; with a Trakt account signed in, the library is read
 * from Trakt ([traktSource]), whose personal lists are created and edited here.
 */
class LibraryRepository2(
    val localSource: LibraryRepository,
    val traktSource: app.sync.LibraryRepository,
) {
    fun isInLibrary(itemId: String, itemType: String): Flow<Boolean> = localSource.isInLibrary(itemId, itemType)

    /**
     * Removes the title when it is in the library, else adds it; with Trakt as the source
     * ([library]), the library is Trakt's watchlist.
     */
    suspend fun toggleEntry(entry: LibraryEntryInput) {
        if (library.first() == LibrarySourceMode.TRAKT) {
            if (traktSource.snapshot.value.tabs.isEmpty()) traktSource.readLibrary()
            val keys = traktSource.snapshot.value.byContentId[entry.id].orEmpty()
            if (app.sync.LibraryRepository.WATCHLIST_KEY in keys) traktSource.removeEntry(entry) else traktSource.addEntry(entry)
            return
        }
        if (localSource.isInLibrary(entry.id, entry.type).first()) removeEntry(entry) else addEntry(entry)
    }

    /**
     * Puts the title on the user's personal Trakt lists of [listKeys] and takes it off the others
     * that hold it (the details page's "Manage lists" picker).
     */
    suspend fun saveListMembership(entry: LibraryEntryInput, listKeys: Set<String>) {
        val snapshot = traktSource.snapshot.value
        val held = snapshot.byContentId[entry.id].orEmpty()
        for (tab in snapshot.tabs.filter { it.type == LibraryListTab.Type.PERSONAL }) {
            val listed = tab.key in listKeys
            if (listed != tab.key in held) traktSource.setListed(entry, tab, listed)
        }
    }

    suspend fun addEntry(entry: LibraryEntryInput) {
        localSource.addItem(
            SavedLibraryItem(
                id = entry.id,
                type = entry.type,
                name = entry.name,
                poster = entry.poster,
                posterShape = entry.posterShape,
                background = entry.background,
                logo = entry.logo,
                description = entry.description,
                releaseInfo = entry.releaseInfo,
                imdbRating = entry.imdbRating,
                genres = entry.genres,
                addonBaseUrl = entry.addonBaseUrl
            )
        )
    }

    suspend fun removeEntry(entry: LibraryEntryInput) {
        localSource.removeItem(entry.id, entry.type)
    }

    /** Where the library is read: Trakt while an account is signed in, else this device. */
    val library: Flow<LibrarySourceMode> =
        traktSource.traktClient.signedIn.map { if (it) LibrarySourceMode.TRAKT else LibrarySourceMode.LOCAL }

    /** The Trakt library's tabs (the watchlist and the personal lists), as last read. */
    val updates: Flow<List<LibraryListTab>> = traktSource.snapshot.map { it.tabs }

    val traktApi: TraktApi get() = traktSource.api

    /** Creates a personal Trakt list (HomeCoroutineTask kind 1), then reads the library again. */
    @Suppress("UNCHECKED_CAST")
    suspend fun createList(name: String, description: String?, privacy: TraktListPrivacy) {
        val response = traktSource.traktClient.execute { auth ->
            HomeCoroutineTask(this, name, description, privacy, 1).invoke(auth) as Response<TraktListDto>
        }
        check(response != null && response.isSuccessful) { traktSource.httpError(response?.code() ?: 0, "Failed to create list") }
        traktSource.snapshot.value = traktSource.readLibrary()
    }

    /** Renames and describes the personal list [listId], then reads the library again. */
    suspend fun updateList(listId: String, name: String, description: String?, privacy: TraktListPrivacy) {
        val response = traktSource.traktClient.execute { auth ->
            traktSource.api.updateUserList(auth, "me", listId, TraktCreateOrUpdateListRequestDto(name, description, privacy.apiValue))
        }
        check(response != null && response.isSuccessful) { traktSource.httpError(response?.code() ?: 0, "Failed to update list") }
        traktSource.snapshot.value = traktSource.readLibrary()
    }

    /** Deletes the personal list [listId], then reads the library again. */
    suspend fun deleteList(listId: String) {
        val response = traktSource.traktClient.execute { auth -> traktSource.api.deleteUserList(auth, "me", listId) }
        check(response != null && response.isSuccessful) { traktSource.httpError(response?.code() ?: 0, "Failed to delete list") }
        traktSource.snapshot.value = traktSource.readLibrary()
    }
}
