/*
 * Holds one snapshot of library inputs, built by LibraryBundleFlow.bundles.
 */
package app.library

import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode

/**
 * Each field takes the latest value of its matching flow.
 */
data class DataBundle(
    val sourceMode: LibrarySourceMode,
    val isSyncing: Boolean,
    val items: List<LibraryEntry>,
    val listTabs: List<LibraryListTab>,
    val persistedSortKey: String?,
    val authState: AuthState,
)
