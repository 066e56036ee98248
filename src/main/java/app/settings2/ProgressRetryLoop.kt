package app.settings2

import app.settings2.HomeSettingsViewModel as ReaderSettingsHolder
import app.settings3.IndexedPushCoroutine
import app.settings3.LayoutPreferenceStore
import app.ui.stream.CoroutineRunner
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [IndexedPushCoroutine] on the layout preference store with [baseDelay]. Kinds other than 0 and 1
 * run it with mode 3 and then again with mode 2 and one and a half times [baseDelay].
 */
internal class ProgressRetryLoop(
    private val owner: ReaderSettingsHolder,
    private val baseDelay: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val store = owner.layoutPreferenceStore
        // For kinds 0 and 1, the kind itself is passed as the mode.
        if (kind == 0 || kind == 1) {
            CoroutineRunner.execute(store.dataStore, IndexedPushCoroutine(store, baseDelay, null, kind))
        } else {
            CoroutineRunner.execute(store.dataStore, IndexedPushCoroutine(store, baseDelay, null, 3))
            // Integer arithmetic truncates. baseDelay 5 gives 15 / 2 = 7, and 10 gives 15.
            // Multiplying first avoids losing the half early, but it overflows once baseDelay
            // exceeds Int.MAX_VALUE / 3.
            val retryDelay = (baseDelay * 3) / 2
            CoroutineRunner.execute(store.dataStore, IndexedPushCoroutine(store, retryDelay, null, 2))
        }
    }
}
