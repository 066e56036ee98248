/*
 * Function over a library snapshot that removes the stored entry from the named list when variant
 * is 0 and adds it for any other variant, using the owner's methods.
 */
package app.sync

import com.sysalin.tv.domain.model.LibraryEntryInput

class WatchlistKeyedAction(
    private val owner: LibraryRepository,
    private val entryInput: LibraryEntryInput,
    private val listName: String,
    private val variant: Int
) : (LibrarySnapshot) -> Any? {
    override operator fun invoke(snapshot: LibrarySnapshot): Any? = when (variant) {
        0 -> owner.remove(snapshot, entryInput, listName)
        else -> owner.add(snapshot, entryInput, listName)
    }
}
