/*
 * Puts three unrelated coroutine jobs behind one run method, chosen by the constructor that built
 * the object. The subtitle path starts one SubtitleFetch per addon in the caller's scope and
 * concatenates their lists. The focus path reads shared Compose state, scrolls a lazy list, and
 * requests focus on the remembered item or a fallback, then clears the pending flag. The mutate
 * path builds a mutator from the priority and the caller's Job, runs the block under a lock, and
 * clears the mutator afterwards.
 */
package app.sync

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui.ScreenState
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Subtitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Coroutine task whose work depends on the constructor used: fetching subtitles from several
 * addons at once, restoring focus to a list item, or running a block while holding a mutator's lock.
 */
class AddonRepositoryTask {
    /**
     * Each constructor sets this once: 0 means subtitle fetch, 1 means focus restore and 2 means
     * mutate. run dispatches on it and treats any value other than 0 or 1 as mutate.
     */
    private val state: Int

    /**
     * The fields in each group below stay null unless their constructor ran, so the !! reads in
     * the matching private method do not fail when reached through run.
     */
    private var addons: ArrayList<Addon>? = null
    private var repository: SubtitleRepository? = null
    private var contentType: String? = null
    private var itemId: String? = null
    private var parentId: String? = null
    private var requestId: String? = null
    private var episode: Long? = null
    private var language: String? = null

    private var uiState: MutableState<ScreenState>? = null
    private var pendingFocusRestore: MutableState<Boolean>? = null
    private var focusKey: MutableState<String?>? = null
    private var indexByKey: Map<String, Int>? = null
    private var requesterByKey: Map<String, FocusRequester>? = null
    private var listState: LazyListState? = null
    private var fallbackRequester: FocusRequester? = null

    private var priority: w.e1_2? = null
    private var mutatorMutex: w.h1_2? = null
    private var block: (suspend (y.k) -> Any?)? = null
    private var receiver: y.k? = null

    constructor(
        addons: ArrayList<Addon>,
        repository: SubtitleRepository,
        contentType: String,
        itemId: String,
        parentId: String,
        requestId: String,
        episode: Long?,
        language: String
    ) {
        state = 0
        this.addons = addons
        this.repository = repository
        this.contentType = contentType
        this.itemId = itemId
        this.parentId = parentId
        this.requestId = requestId
        this.episode = episode
        this.language = language
    }

    constructor(
        uiState: MutableState<ScreenState>,
        pendingFocusRestore: MutableState<Boolean>,
        focusKey: MutableState<String?>,
        indexByKey: Map<String, Int>,
        requesterByKey: Map<String, FocusRequester>,
        listState: LazyListState,
        fallbackRequester: FocusRequester
    ) {
        state = 1
        this.uiState = uiState
        this.pendingFocusRestore = pendingFocusRestore
        this.focusKey = focusKey
        this.indexByKey = indexByKey
        this.requesterByKey = requesterByKey
        this.listState = listState
        this.fallbackRequester = fallbackRequester
    }

    constructor(
        priority: w.e1_2,
        mutatorMutex: w.h1_2,
        block: suspend (y.k) -> Any?,
        receiver: y.k
    ) {
        state = 2
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
        this.receiver = receiver
    }

    suspend fun run(scope: CoroutineScope): Any? {
        return when (state) {
            0 -> fetchSubtitles(scope)
            1 -> restoreFocus()
            else -> mutate(scope)
        }
    }

    /** Fetches subtitles from every addon in parallel and merges the results. */
    private suspend fun fetchSubtitles(scope: CoroutineScope): List<Subtitle?> {
        val repository = repository!!
        val deferreds = addons!!.map { addon ->
            scope.async {
                SubtitleFetch(
                    addon,
                    repository,
                    contentType!!,
                    itemId!!,
                    parentId!!,
                    requestId!!,
                    episode,
                    language!!
                ).fetch()
            }
        }
        // awaitAll rethrows the first failure among the jobs. A timed-out addon instead
        // contributes an empty list, so the result keeps addon order with each addon's subtitles
        // side by side.
        return deferreds.awaitAll().flatten()
    }

    /** Moves focus back to the remembered item, falling back to [fallbackRequester]. */
    private suspend fun restoreFocus() {
        val pendingFocusRestore = pendingFocusRestore!!
        val fallbackRequester = fallbackRequester!!
        // The flag stays set while the screen is loading, so a later call can retry the restore.
        if (uiState!!.value.isLoading || !pendingFocusRestore.value) {
            return
        }
        val key = focusKey!!.value
        val index = if (key != null) indexByKey!![key] else null
        val requester = if (key != null) requesterByKey!![key] else null
        var focused: Boolean
        // A null key, or a key missing from either map, skips straight to the fallback requester.
        if (index == null || requester == null) {
            focused = false
        } else {
            // A failed scroll is ignored, and the focus request below still runs.
            runCatching { listState!!.scrollToItem(index) }
            focused = runCatching { requester.requestFocus() }.isSuccess
            if (!focused) {
                // Wait one frame so the item can be laid out, then try again.
                delay(16L)
                focused = runCatching { requester.requestFocus() }.isSuccess
            }
        }
        if (!focused) {
            focused = runCatching { fallbackRequester.requestFocus() }.isSuccess
        }
        if (focused) {
            pendingFocusRestore.value = false
            return
        }
        // Both the item and the fallback failed once, so one more fallback attempt follows. The
        // flag is cleared whether or not that attempt works, so the restore is not tried again.
        delay(16L)
        runCatching { fallbackRequester.requestFocus() }
        pendingFocusRestore.value = false
    }

    /** Runs [block] on [receiver] as the mutex's current mutator, holding its lock. */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutatorMutex = mutatorMutex!!
        // This needs a Job in the caller's context, and the !! throws if the scope has none.
        val mutator = w.g1_2(priority!!, scope.coroutineContext[Job]!!)
        w.h1_2.a(mutatorMutex, mutator)
        val block = block!!
        val receiver = receiver!!
        return mutatorMutex.b.withLock {
            try {
                block(receiver)
            } finally {
                // This runs in finally so the slot is cleared on success, exception or
                // cancellation. compareAndSet leaves the slot alone if another mutator has
                // replaced this one.
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }
}
