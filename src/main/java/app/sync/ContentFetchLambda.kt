/*
 * Builds the progress flow for one content id and forwards all of its values to the collector. For
 * each variant, the boolean argument chooses between the progress service and the keyed data
 * store. With the service, variant 0 combines cache and sync state for the id's key. It then joins
 * that result with the sync flow, filtered to this id.
 */
package app.sync

import kotlinx.coroutines.flow.combine as CombinedFlow
import app.settings3.ProgressItemFlow as ContentDataFlow
import app.settings3.KeyedSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ContentFetchLambda(
    private val variant: Int,
    private val owner: ContentRepository,
    private val contentId: String,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    /** The compiled lambda's form: the continuation first (unused) and the variant last. */
    constructor(completion: Continuation<*>?, owner: ContentRepository, contentId: String, variant: Int) : this(variant, owner, contentId)

    /** Emits all values of the flow for [contentId]; [traktConnected] picks the progress service or the keyed source. */
    override suspend fun invoke(collector: FlowCollector<Any?>, traktConnected: Boolean) {
        val upstream: Flow<Any?> = when (variant) {
            0 -> if (traktConnected) {
                val service = owner.traktProgressService
                val key = TraktProgressService.key(contentId)
                val merged = CombinedFlow(service.cacheState, service.syncState, KeyedCombineLambda(key, service, null))
                // Repeated combined values are dropped, so identical cache and sync updates do not
                // emit again.
                val progress = merged.onStart(ShowProgressStart(service, key)).distinctUntilChanged()
                val withStart = progress.onStart(StartActionLambda(2, 1, null))
                // When the sync flow emits a new value, transformLatest cancels the transform that
                // is still running.
                val synced = owner.syncFlow().transformLatest(ManagerFlowLambda(2, owner, null))
                val matching = MappedFlow(0, synced, contentId)
                // Pairs the progress stream with the matching sync values and again suppresses
                // equal consecutive results.
                CombinedFlow(withStart, matching, PairCombineLambda(3, 1, null)).distinctUntilChanged()
            } else {
                val source = owner.keyedSource
                ContentDataFlow(KeyedSource.dataStore(source).data, source, contentId, 0)
            }
            else -> if (traktConnected) {
                ContentFilterFlow(owner.traktProgressService.cachedFlow(), contentId, 1)
            } else {
                val source = owner.keyedSource
                ContentDataFlow(KeyedSource.dataStore(source).data, source, contentId, 1)
            }
        }
        // emitAll suspends until the upstream completes, so this call lasts as long as the chosen
        // flow.
        collector.emitAll(upstream)
    }
}
