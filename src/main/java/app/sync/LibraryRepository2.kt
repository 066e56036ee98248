package app.sync

import app.settings3.LibraryRepository
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The library as the screens use it: membership of a title and adding or removing it, kept in
 * the current profile's local library store.
 */
class LibraryRepository2(
    val localSource: LibraryRepository,
    val traktSource: app.sync.LibraryRepository,
) {
    fun isInLibrary(itemId: String, itemType: String): Flow<Boolean> = localSource.isInLibrary(itemId, itemType)

    /**
     * Removes the title when it is in the library, else adds it.
     */
    suspend fun toggleEntry(entry: LibraryEntryInput) {
        if (localSource.isInLibrary(entry.id, entry.type).first()) removeEntry(entry) else addEntry(entry)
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
}
