/*
 * Collects one of the owner's preference flows for as long as the calling coroutine runs, using
 * FlagCollectorLambda with the matching kind.
 */
package app.settings2

import app.settings2.DebugSettingsViewModel as AuthRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that hands one of the owner's flag flows to [FlagCollectorLambda].
 */
internal class StateCollector(
    private val owner: AuthRepository,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // collectLatest drops an unfinished handler when a newer value arrives. The call
            // suspends until the flow ends or the coroutine is cancelled.
            owner.preferences.accountTabFlow.collectLatest(FlagCollectorLambda(owner, 0))
        } else {
            owner.preferences.syncCodeFeaturesFlow.collectLatest(FlagCollectorLambda(owner, 1))
        }
    }
}
