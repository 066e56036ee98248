/*
 * Runs, as one hand-built two-argument suspend lambda, whichever of three bodies caseIndex
 * selects. Cases 0 and 1 write a clampFloat result into a preferences edit. Case 2 scrolls a
 * ScrollScope by startValue and stores the amount it reports in a FloatRef. invoke first calls
 * create, which makes a fresh copy holding the first argument in scope, and then runs
 * invokeSuspend on that copy once. No body suspends, so each returns Unit directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings3

import androidx.datastore.preferences.core.MutablePreferences as QueryParams
import androidx.datastore.preferences.core.Preferences.Key as SettingKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.ScrollScope as FloatTransform
import app.settings3.PrefsHolder as AuthStateHolder

internal class FloatAnimationCoroutine(
    val target: Any?,
    val startValue: Float,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create from the first invoke argument; invokeSuspend casts it by case, so it
     * must be assigned before invokeSuspend runs.
     */
    var scope: Any? = null

    /**
     * Each branch copies target and startValue. The else branch fixes the index at 2, so any
     * caseIndex other than 0 or 1 behaves as case 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val lambda = FloatAnimationCoroutine(target, startValue, completion as Continuation<Any?>, 0)
                lambda.scope = value
                return lambda
            }
            1 -> {
                val lambda = FloatAnimationCoroutine(target, startValue, completion as Continuation<Any?>, 1)
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = FloatAnimationCoroutine(target, startValue, completion as Continuation<Any?>, 2)
                lambda.scope = value
                return lambda
            }
        }
    }

    /**
     * p1 must be a MutablePreferences for cases 0 and 1 and a ScrollScope otherwise, or the cast
     * throws; whatever invokeSuspend returns is discarded.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val lambda = create(p1 as QueryParams, p2 as Continuation<*>) as FloatAnimationCoroutine
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> {
                val lambda = create(p1 as QueryParams, p2 as Continuation<*>) as FloatAnimationCoroutine
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                val lambda = create(p1 as FloatTransform, p2 as Continuation<*>) as FloatAnimationCoroutine
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val prefs = scope as QueryParams
                val holder = target as AuthStateHolder
                val key: SettingKey<out Any> = holder.nextEpisodeThresholdMinutesBeforeEnd
                // startValue goes through clampFloat with the bounds 1.0f and 3.5f before it is
                // stored under the minutes-before-end key.
                val value = AuthStateHolder.clampFloat(holder, startValue, 1.0f, 3.5f)
                prefs[key as SettingKey<Float>] = value
                return Unit
            }
            1 -> {
                val prefs = scope as QueryParams
                val holder = target as AuthStateHolder
                val key: SettingKey<out Any> = holder.nextEpisodeThresholdPercent
                // Same as case 0, but with bounds 97.0f and 99.5f and the percent key.
                val value = AuthStateHolder.clampFloat(holder, startValue, 97.0f, 99.5f)
                prefs[key as SettingKey<Float>] = value
                return Unit
            }
            else -> {
                val transform = scope as FloatTransform
                (target as Ref.FloatRef).element = transform.scrollBy(startValue)
                return Unit
            }
        }
    }
}
