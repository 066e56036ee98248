/*
 * Runs one of two suspendable jobs, chosen by the constructor that built it. The first waits and
 * then decides whether a pending flag should turn on. The second waits briefly, then loads extra
 * metadata for the focused item if focus still matches and merges it into the home view model. The
 * private constructor keeps both jobs' inputs in untyped fields, and mode tells run which casts to
 * apply.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.coroutines.Failure
import app.coroutines.Success
import app.home.ContinueWatchingMerger
import app.home.HomeViewModel
import app.meta.tmdb.TmdbEnrichment
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class PreviewLoadTask private constructor(
    private val mode: Int,
    private val label: Boolean,
    private val delaySeconds: Int,
    private val lifecycleCheck: Boolean,
    private val owner: Any?,
    private val target: Any,
    private val source: Any,
) {
    constructor(
        delaySeconds: Int,
        lifecycleCheck: Boolean,
        owner: LifecycleOwner,
        resumeState: MutableState<Boolean>,
        pendingState: MutableState<Boolean>,
    ) : this(0, false, delaySeconds, lifecycleCheck, owner, resumeState, pendingState)

    constructor(
        viewModel: HomeViewModel,
        item: MetaPreview,
        label: Boolean,
    ) : this(1, label, 0, false, null, viewModel, item)

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        if (mode == 0) {
            val resumeState = target as MutableState<Boolean>
            val pendingState = source as MutableState<Boolean>
            // If resuming is off at the start, the pending flag is cleared and no wait happens.
            if (!resumeState.value) {
                ContinueWatchingHelper.writeBoolState(pendingState, false)
                return
            }

            // A negative delay counts as zero, so delaySeconds 3 waits 3000 ms and -2 waits 0 ms.
            // The pending flag is false when the wait begins.
            val delaySeconds = if (delaySeconds < 0) 0 else delaySeconds
            ContinueWatchingHelper.writeBoolState(pendingState, false)
            delay(delaySeconds.toLong() * 1000L)

            // The flag turns on only if resumeState is still true after the wait, lifecycleCheck
            // is on and the owner is at least RESUMED. With lifecycleCheck false it never turns
            // on.
            if (resumeState.value &&
                lifecycleCheck &&
                (owner as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                ContinueWatchingHelper.writeBoolState(pendingState, true)
            }
            return
        }

        val vm = this.target as HomeViewModel
        val item = source as MetaPreview
        // After a 220 ms wait the task continues only if requestedFocusId still names this item
        // and neither in-flight set already holds its id.
        delay(220)
        try {
            if (vm.requestedFocusId != item.id) {
                return
            }
            if (item.id in vm.inFlightCatalogKeys || item.id in vm.inFlightMetaIds) {
                return
            }

            // Enrichment is tried only when label is true. A failed or null id lookup, or a
            // failing metadata fetch, yields null instead of throwing.
            val enrichment: TmdbEnrichment? = if (label) {
                val tmdbId = runCatching { vm.metaRepository2.fetch(item.id, item.apiType) }.getOrNull()
                tmdbId?.let {
                    runCatching {
                        vm.tmdbMetadataService.fetch(it, item.type, vm.tmdbSettings.language)
                    }.getOrNull()
                }
            } else {
                null
            }
            if (enrichment != null) {
                // Both sets are marked before merging, so later tasks for the same id stop at the
                // in-flight check above.
                vm.inFlightCatalogKeys.add(item.id)
                vm.inFlightMetaIds.add(item.id)
                ContinueWatchingMerger.apply(vm, item.id, enrichment)
            }

            // Without enrichment, fall back to loading the full meta once per item.
            if (enrichment == null &&
                vm.autoPlayTrailer &&
                item.id !in vm.inFlightMetaIds &&
                vm.pendingMetaIds.add(item.id)
            ) {
                // A false result from pendingMetaIds.add means another task already claimed this
                // id, which keeps this path to one concurrent fetch per item. The finally releases
                // the claim and clears the focus request even if the fetch throws.
                try {
                    // first suspends until the flow emits a Success or a Failure and skips other
                    // emissions. Only a Success is merged, and only then is the id marked in
                    // flight.
                    val result = vm.watchProgressRepository.get(item.apiType, item.id)
                        .first { it is Success || it is Failure }
                    if (result is Success) {
                        vm.inFlightMetaIds.add(item.id)
                        ContinueWatchingMerger.applyMeta(vm, item.id, result.data)
                    }
                } finally {
                    vm.pendingMetaIds.remove(item.id)
                    if (vm.requestedFocusId == item.id) {
                        vm.requestedFocusId = null
                    }
                }
            }
        } finally {
            // Runs on every exit path, the early returns included, so a trailer id still pointing
            // at this item is cleared.
            if (vm.trailerItemId.value == item.id) {
                vm.setTrailerItemId(null)
            }
        }
    }
}
