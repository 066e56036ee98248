package app.sync

import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab

/**
 * The Trakt library at one moment: the tabs (the watchlist, then the personal lists), the entries
 * of each tab by the tab's key, and for each title id the keys of the tabs that hold it.
 */
data class LibrarySnapshot(
    val tabs: List<LibraryListTab>,
    val itemsByKey: Map<String, List<LibraryEntry>>,
    val byContentId: Map<String, Set<String>>,
)
