/*
 * Saves one Trakt visibility flag, then shows it in the screen state. Kind 0 writes the comments
 * flag and sets showComments. Any other kind writes the unaired flag and sets showUnaired. Both
 * also set statusMessage to the matching shown or hidden string. The store write is called before
 * the state changes.
 */
package app.settings2

import app.settings3.PlaybackSyncLambdaAlt
import app.settings3.TraktSettingsStore
import app.ui.stream.CoroutineRunner
import com.skrcatelog.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that stores whether Trakt comments (kind 0) or unaired items (other kinds) are shown
 * and puts the matching message into the screen state.
 */
internal class ToggleTraktVisibility(
    private val owner: TraktViewModel,
    private val visible: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val dataStore = owner.traktSettingsDataStore
        val context = owner.context
        val stateFlow = owner.stateFlow

        if (kind == 0) {
            /* Show Comments */
            CoroutineRunner.execute(TraktSettingsStore.getTraktSettings(dataStore), PlaybackSyncLambdaAlt(dataStore, visible, null, 0))
            // This is a compare-and-set retry loop. If another writer changes stateFlow between
            // the read and the set, compareAndSet fails, and the copy is rebuilt from the fresh
            // value so that edits to other fields are kept.
            while (true) {
                val current = stateFlow.value
                // The message is fetched again on each retry, but it depends only on visible, so
                // every attempt produces the same text.
                val msg = if (visible) context.getString(R.string.trakt_comments_now_shown) else context.getString(R.string.trakt_comments_now_hidden)
                if (stateFlow.compareAndSet(current, current.copy(showComments = visible, statusMessage = msg))) break
            }
        } else {
            /* Show Unaired Items */
            CoroutineRunner.execute(TraktSettingsStore.getTraktSettings(dataStore), PlaybackSyncLambdaAlt(dataStore, visible, null, 1))
            // This loop works like the comments branch, but it updates showUnaired, so concurrent
            // changes to showComments and other fields survive.
            while (true) {
                val current = stateFlow.value
                val msg = if (visible) context.getString(R.string.trakt_unaired_now_shown) else context.getString(R.string.trakt_unaired_now_hidden)
                if (stateFlow.compareAndSet(current, current.copy(showUnaired = visible, statusMessage = msg))) break
            }
        }
    }
}
