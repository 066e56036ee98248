package app.settings2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.settings2.DebugSettingsViewModel as AuthRepository

/**
 * Collector of one debug flag flow: hands each value to [UpdateUiFlagCoroutine] of the same
 * [kind] (0 the account tab, 1 the sync code features), which writes it into the owner's state.
 */
internal class FlagCollectorLambda(
    private val owner: AuthRepository,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            UpdateUiFlagCoroutine(owner, cont, kind).invoke(value as Boolean, cont)
        }
    }
}
