/*
 * Merges six library flows into one DataBundle stream, and string key flows into one joined key;
 * each combine re-emits on any input change once every input has emitted.
 */
package app.library

import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal object LibraryBundleFlow {
    /**
     * Six flows use combine's array form, so values come as Any? in argument order and each index
     * is cast back.
     */
    @Suppress("UNCHECKED_CAST")
    fun bundles(
        sourceMode: Flow<LibrarySourceMode>,
        isSyncing: Flow<Boolean>,
        items: Flow<List<LibraryEntry>>,
        listTabs: Flow<List<LibraryListTab>>,
        persistedSortKey: Flow<String?>,
        authState: Flow<AuthState>
    ): Flow<DataBundle> = combine(sourceMode, isSyncing, items, listTabs, persistedSortKey, authState) { values ->
        DataBundle(
            sourceMode = values[0] as LibrarySourceMode,
            isSyncing = values[1] as Boolean,
            items = values[2] as List<LibraryEntry>,
            listTabs = values[3] as List<LibraryListTab>,
            persistedSortKey = values[4] as String?,
            authState = values[5] as AuthState
        )
    }

    // Joins the latest value of every flow into one "||"-separated key.
    fun joinedKeys(keys: List<Flow<String>>): Flow<String> = combine(keys) { values ->
        values.joinToString("||")
    }
}
