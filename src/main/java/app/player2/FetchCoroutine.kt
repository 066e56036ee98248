/*
 * Watches data for one imdbId, with the source chosen by type. Type 0 maps repository emissions
 * through IdTransform into StateUpdateLambda kind 0. Any other type filters the store's updates
 * with IdFilterFlow into kind 1. The Latest operators cancel work on an older value once a newer
 * value arrives.
 */
package app.player2

import app.repository.IdFilterFlow
import app.repository.IdTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class FetchCoroutine(val svc: PlayerViewModel,
                     val imdbId: String,
                     val type: Int) {


    suspend operator fun invoke(view: CoroutineScope) {
        when (type) {
            0 -> {
                val repository = svc.repository
                repository.observe().transformLatest(IdTransform(null, repository, imdbId, 0)).collectLatest(StateUpdateLambda(svc, null, 0))
            }
            else -> {
                val store = svc.store
                IdFilterFlow(store.updates, imdbId, 3).collectLatest(StateUpdateLambda(svc, null, 1))
            }
        }
    }
}
