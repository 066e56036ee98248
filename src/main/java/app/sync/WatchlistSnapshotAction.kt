/*
 * Function over a library snapshot, fixed to the "watchlist" list. Variants 1 and 2 remove the
 * stored entry, while 0 and any other value add it; the owner's result is returned.
 */
package app.sync

import com.sysalin.tv.domain.model.LibraryEntryInput

class WatchlistSnapshotAction(
    private val owner: LibraryRepository,
    private val entryInput: LibraryEntryInput,
    private val variant: Int
) : (LibrarySnapshot) -> Any? {
    override operator fun invoke(snapshot: LibrarySnapshot): Any? = when (variant) {
        0 -> owner.add(snapshot, entryInput, "watchlist")
        1, 2 -> owner.remove(snapshot, entryInput, "watchlist")
        else -> owner.add(snapshot, entryInput, "watchlist")
    }
}
