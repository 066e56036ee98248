@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.catalog2

import androidx.lifecycle.viewModelScope
import app.meta.tmdb.MediaType
import app.meta.tmdb.SourceRole
import app.update2.UpdateViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import y.v1_2
import y.w1_2

/**
 * Dispatches on kind. The captured field holds the object each branch casts to, and p1 and p2
 * carry that branch's two arguments.
 */
class CatalogFunction(val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val loader = captured as TmdbEntityLoader
                val mediaType = p1 as MediaType
                val railType = p2 as SourceRole
                // Joins the two values with an underscore, giving one key per rail.
                val dedupeKey = "${mediaType.value}_${railType.value}"
                val current = (loader.uiState.value as? Success)?.data ?: return Unit
                val group = current.rails.firstOrNull { it.mediaType == mediaType && it.railType == railType }
                // Nothing to load when the rail is missing, has no more pages or is already
                // loading.
                if (group == null || !group.hasMore || group.isLoading) return Unit
                // add returns false if the key is already present, so a repeat request for the
                // same rail is dropped. LoadCatalogJob removes the key in finally.
                if (!loader.inFlight.add(dedupeKey)) return Unit
                // Marking the rail as loading before the launch makes the isLoading check above
                // reject repeats until the job ends.
                loader.uiState.value = Success(
                    TmdbEntityLoader.updateRail(
                        current,
                        mediaType,
                        railType
                    ) { it.copy(isLoading = true) }
                )
                loader.viewModelScope.launch {
                    LoadCatalogJob(loader, mediaType, railType, dedupeKey).invokeSuspend()
                }
                return Unit
            }
            1 -> {
                val node = captured as w1_2
                val x = p1 as Float
                val y = p2 as Float
                val block = v1_2(node, x, y, null) as suspend CoroutineScope.() -> Unit
                node.B0().launch(block = block)
                return true
            }
            2 -> {
                val vm = captured as UpdateViewModel
                val downloaded = p1 as Long
                val total = p2 as Long?
                val progress = if (total != null && total > 0L) {
                    (downloaded.toFloat() / total.toFloat()).coerceIn(0f, 1f)
                } else {
                    null
                }
                vm.uiState.update { it.copy(downloadProgress = progress) }
                return Unit
            }
            else -> {
                // Fold step over an emission context: acc counts the elements that match the
                // collector's own context.
                val collector = captured as SafeCollector<*>
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val ctxJob = collectElement as Job?
                    // Climb through scope coroutines until the collecting job or a non-scope job is reached.
                    var walked: Job? = element as Job
                    // Stops at the collecting job, at null, or at the first job that is not a
                    // ScopeCoroutine.
                    while (walked != null && walked !== ctxJob && walked is ScopeCoroutine<*>) {
                        walked = walked.parent
                    }
                    check(walked === ctxJob) { "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $walked, expected child of $ctxJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A Job adds to the count only when the collector's context has one.
                    return if (ctxJob == null) acc else acc + 1
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's returns Int.MIN_VALUE as
                    // a mismatch marker instead of a count.
                    return Int.MIN_VALUE
                } else return acc + 1
            }
        }
    }
}
