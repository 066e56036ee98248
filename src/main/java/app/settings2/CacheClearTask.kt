/*
 * Runs a settings update as a resumable coroutine body. invoke builds a fresh copy through create
 * and starts invokeSuspend. invokeSuspend collects the owner's layout settings flow into a
 * SettingsUpdater. When caseIndex is 15, it then clears six metadata caches on the owner. The
 * label field records progress, so a resumed call moves straight on to the cache step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import app.settings2.HomeSettingsViewModel as ReaderSettingsHolder
import app.settings3.LayoutPreferenceStore
import app.settings3.SettingsUpdater
import app.ui.stream.CoroutineRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class CacheClearTask(
    private val owner: ReaderSettingsHolder,
    private val reset: Boolean,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 means not started and 1 means waiting on the flow collection; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CacheClearTask(owner, reset, completion, caseIndex)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as CacheClearTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val store = owner.layoutPreferences
                val flow = LayoutPreferenceStore.settingsFlow(store)
                val runner = SettingsUpdater(store, reset, null, caseIndex)
                // label is set before collecting, so a resume after suspension enters branch 1
                // instead of restarting the collection.
                label = 1
                if (CoroutineRunner.collectWith(flow, runner, this) === suspended) {
                    return suspended
                }
            }
            // On resume, getOrThrow rethrows a failure from the collection, so the caches are not
            // cleared when the update failed.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Variant 15 also drops all cached metadata once the update has run.
        if (caseIndex != 15) return Unit
        val meta = owner.metaRepository
        meta.cache1.clear()
        meta.cache2.clear()
        meta.cache3.clear()
        meta.cache4.clear()
        meta.cache5.clear()
        meta.cache6.clear()
        return Unit
    }
}
