package app.ui.content

import android.os.SystemClock
import android.view.KeyEvent
import app.player2.CloseCaptionsPanel
import app.player2.OpenCaptionsPanel
import app.player2.PlayerController
import app.player2.PlayerUiState
import app.ui.compose.ScrollStepAction
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Each kind reads source, owner and scope as different types. A kind whose arguments don't match
 * its casts fails with ClassCastException only when invoke runs, not at construction.
 */
class FocusKeyHandler : (Any?) -> Any? {

    val kind: Int
    val source: Any?
    val owner: Any?
    val scope: Any?

    constructor(source: Any?, owner: Any?, scope: d1.g3_2<*>, kind: Int) {
        this.kind = kind
        this.source = source
        this.owner = owner
        this.scope = scope
    }

    /**
     * The argument order differs from the other constructor, but both fill the same fields.
     */
    constructor(source: Any?, scope: Any?, owner: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.scope = scope
        this.owner = owner
    }

    /**
     * Each error helper reports through zc.k.e and returns the error instead of throwing it, so
     * the call site throws. Here source must be a zc.k.
     */
    fun inconsistentKeyError(p1: Any?, p2: Any?): AssertionError {
        val assertionError = AssertionError(
            "Inconsistent key detected. " +
                    "${zc.j_2.COMPUTING} is expected, " +
                    "was: $p2, " +
                    "most probably race condition detected on input $p1 under ${source as zc.k}"
        )
        zc.k.e(assertionError)
        return assertionError
    }

    fun raceConditionError(p1: Any?, p2: Any?): AssertionError {
        val assertionError = AssertionError(
            "Race condition detected on input $p1. Old value is $p2 under ${source as zc.k}"
        )
        zc.k.e(assertionError)
        return assertionError
    }

    fun unableToRemoveError(p1: Any?, p2: Throwable): AssertionError {
        val assertionError = AssertionError("Unable to remove $p1 under ${source as zc.k}", p2)
        zc.k.e(assertionError)
        return assertionError
    }

    /**
     * The key-handling kinds return a Boolean telling whether the event was consumed. The last
     * branch instead returns the cached or computed value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // List navigation: up/down moves the focused index, center/enter selects the item.
                val ke = (p1 as j2.b_2).a
                val items = source as List<*>
                val focusedIndex = scope as d1.k1_2
                @Suppress("UNCHECKED_CAST")
                val onSelect = owner as (Any?) -> Any?
                var handled = false
                // Moves stay in range: up stops at 0 and down stops at items.size - 1. With an
                // empty list, neither branch moves.
                if (j2.c_2.c(ke) == 2) {
                    val code = j2.c_2.a(ke.keyCode)
                    if (j2.a_2.a(code, j2.a_2.f)) {
                        if (focusedIndex.g() > 0) {
                            focusedIndex.h(focusedIndex.g() - 1)
                            handled = true
                        }
                    } else if (j2.a_2.a(code, j2.a_2.g) && focusedIndex.g() < items.size - 1) {
                        focusedIndex.h(focusedIndex.g() + 1)
                        handled = true
                    }
                } else if (j2.c_2.c(ke) == 1 && (j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.h)
                            || j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.r))
                ) {
                    onSelect(items[focusedIndex.g()])
                    handled = true
                }
                handled
            }

            1 -> {
                val coroutineScope = owner as ud.b0_2
                val ke = (p1 as j2.b_2).a
                @Suppress("UNCHECKED_CAST")
                val drawerOpened = scope as d1.c1_2<Boolean>
                val drawerInfo = source as w.t1_2
                var handled = false
                if (j2.c_2.c(ke) == 2) {
                    // Both scroll steps are bounded, by 0 on one side and drawerInfo.e on the
                    // other, measured against drawerInfo.a. The open branch is reached only when
                    // neither scroll applies.
                    if (j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.e) && drawerInfo.a.g() < drawerInfo.e.g()) {
                        ud.d0_2.C(coroutineScope, null, null, ScrollStepAction(drawerInfo, null, 2), 3)
                        handled = true
                    } else if (j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.d) && drawerInfo.a.g() > 0) {
                        ud.d0_2.C(coroutineScope, null, null, ScrollStepAction(drawerInfo, null, 3), 3)
                        handled = true
                    } else if (!(drawerOpened.value as Boolean) && (j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.h)
                                || j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.r)
                                || j2.a_2.a(j2.c_2.a(ke.keyCode), j2.a_2.E))
                    ) {
                        // Confirm keys only open the drawer. Once it is open, they are left
                        // unhandled here.
                        drawerOpened.value = true
                        handled = true
                    }
                }
                handled
            }

            2 -> {
                val ke = (p1 as j2.b_2).a
                val enabledState = source as d1.c1_2<*>
                val blockedState = owner as d1.c1_2<*>
                val focusedState = scope as d1.g3_2<*>
                val handled: Boolean
                // The listed keys are swallowed without any action, but only while enabled, not
                // blocked and focused. In any other state every key passes through.
                if (enabledState.value as Boolean && !(blockedState.value as Boolean)
                    && focusedState.value as Boolean && j2.c_2.c(ke) == 2
                ) {
                    val code = j2.c_2.a(ke.keyCode)
                    handled = j2.a_2.a(code, j2.a_2.d) || j2.a_2.a(code, j2.a_2.e) || j2.a_2.a(code, j2.a_2.f)
                            || j2.a_2.a(code, j2.a_2.g) || j2.a_2.a(code, j2.a_2.h) || j2.a_2.a(code, j2.a_2.r)
                } else {
                    handled = false
                }
                handled
            }

            3 -> {
                val ke = (p1 as j2.b_2).a
                val ctrl = owner as PlayerController
                val latestState = scope as d1.c1_2<*>
                // Back and Escape are consumed on both down and up. The callback in source runs
                // only on ACTION_UP, so one press triggers it once.
                if (ke.keyCode != KeyEvent.KEYCODE_BACK && ke.keyCode != KeyEvent.KEYCODE_ESCAPE) {
                    if (ke.keyCode != KeyEvent.KEYCODE_CAPTIONS) {
                        false
                    } else if (ke.action != KeyEvent.ACTION_UP) {
                        true
                    } else {
                        val ui = latestState.value as PlayerUiState
                        if (ui.isCaptionsPanelVisible) {
                            ctrl.onEvent(CloseCaptionsPanel)
                        } else if (!ui.isSourcesPanelVisible
                            && !ui.isEpisodesPanelVisible
                            && !ui.isAudioPanelVisible && !ui.isSpeedPanelVisible
                            && !ui.isSettingsPanelVisible && !ui.isInfoPanelVisible
                        ) {
                            ctrl.onEvent(OpenCaptionsPanel)
                        }
                        true
                    }
                } else {
                    if (ke.action == KeyEvent.ACTION_UP) {
                        @Suppress("UNCHECKED_CAST")
                        (source as () -> Any?).invoke()
                    }
                    true
                }
            }

            4 -> {
                // Up/down steps through the options (with a leading null entry); held keys are throttled.
                val ke = (p1 as j2.b_2).a
                @Suppress("UNCHECKED_CAST")
                val onNavigate = owner as (Any?) -> Any?
                val uiState = scope as PlayerUiState
                val lastRepeatMs = source as AtomicLong
                // Only ACTION_DOWN steps; up events pass through unhandled.
                if (ke.action != KeyEvent.ACTION_DOWN) {
                    false
                } else {
                    // A first press (repeatCount 0) always steps and leaves the timestamp alone.
                    // Repeats step at most once per REPEAT_STEP_INTERVAL_MS, and throttled repeats
                    // are still consumed. For example, with the last step at 1000, a repeat at
                    // 1050 is dropped (50 < 112), while one at 1120 steps and records 1120.
                    if (ke.repeatCount > 0) {
                        val now = SystemClock.uptimeMillis()
                        if (now - lastRepeatMs.get() < REPEAT_STEP_INTERVAL_MS) return true
                        lastRepeatMs.set(now)
                    }

                    val entries = uiState.selectableOptions
                    if (entries.isEmpty()) {
                        false
                    } else {
                        val options = fa.q_2.e1(kf.l_2.Z(null), entries)
                        // If selectedOption is not in the list, currentIndex is -1, so up does
                        // nothing and down moves to options[0]. For example, entries [a, b] give
                        // options [null, a, b]; from a, up sends null and down sends b.
                        val currentIndex = options.indexOf(uiState.selectedOption)
                        val code = j2.c_2.a(ke.keyCode)
                        var handled = false
                        if (j2.a_2.a(code, j2.a_2.f)) {
                            if (currentIndex > 0) {
                                onNavigate(options[currentIndex - 1])
                                handled = true
                            }
                        } else if (j2.a_2.a(code, j2.a_2.g) && currentIndex < kf.l_2.L(options)) {
                            onNavigate(options[currentIndex + 1])
                            handled = true
                        }
                        handled
                    }
                }
            }

            else -> {
                // Memoized lookup: missing values are computed under the storage manager's lock and cached.
                val storageManager = source as zc.k
                // p1 must not be null, because ConcurrentHashMap rejects null keys.
                val lock = storageManager.a
                @Suppress("UNCHECKED_CAST")
                val map = scope as ConcurrentHashMap<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val compute = owner as (Any?) -> Any?
                var v0 = map.get(p1)
                // nullValue is stored in place of a computed null, since ConcurrentHashMap cannot
                // hold null values. Reads map it back to null.
                val nullValue = jd.k.a
                val computing = zc.j_2.COMPUTING
                // This fast path returns any finished entry without taking the lock. COMPUTING
                // falls through to the locked path.
                if (v0 != null && v0 !== computing) {
                    jd.k.k(v0)
                    return if (v0 === nullValue) null else v0
                }
                var raceError: AssertionError? = null
                lock.lock()
                try {
                    // Re-read now that the lock is held
                    v0 = map.get(p1)
                    // Another thread may have stored a result between the fast path and lock(), so
                    // the entry read here is the one acted on.
                    val recursionTrap = zc.j_2.RECURSION_WAS_DETECTED
                    // Finding COMPUTING while holding the lock means this key's computation has
                    // not finished. storageManager.d decides what happens: if its h is false, its
                    // i is returned; otherwise the entry is treated as RECURSION_WAS_DETECTED. A
                    // null result throws IllegalStateException via throwArgumentError(3).
                    if (v0 === computing) {
                        val recursionResult = storageManager.d(p1, "") ?: throwArgumentError(3)
                        if (!recursionResult.h) return recursionResult.i
                        v0 = recursionTrap
                    }
                    if (v0 === recursionTrap) {
                        val recursionResult = storageManager.d(p1, "") ?: throwArgumentError(3)
                        if (!recursionResult.h) return recursionResult.i
                    }
                    if (v0 != null) {
                        jd.k.k(v0)
                        return if (v0 === nullValue) null else v0
                    }
                    try {
                        // The marker goes in before compute runs, so a nested lookup of the same
                        // key reaches the COMPUTING branch instead of starting a second
                        // computation.
                        map[p1] = computing
                        val computed = compute(p1)
                        val replaced = map.put(p1, computed ?: nullValue)
                        // The put must replace exactly the marker. Anything else means the entry
                        // changed during compute; the new value stays stored and a race error is
                        // thrown.
                        if (replaced !== computing) {
                            raceError = raceConditionError(p1, replaced)
                            throw raceError
                        }
                        return computed
                    } catch (error: Throwable) {
                        // Errors accepted by jd.k.i are not cached. The marker is removed, and
                        // that removal must return COMPUTING, then the error is rethrown as a
                        // RuntimeException.
                        if (jd.k.i(error)) {
                            val removed = try {
                                map.remove(p1)
                            } catch (e: Throwable) {
                                throw unableToRemoveError(p1, e)
                            }
                            if (removed !== computing) {
                                throw inconsistentKeyError(p1, removed)
                            }
                            throw error as RuntimeException
                        }
                        // Other failures are cached as jd.j_2(error), so later reads of the key
                        // pass that wrapper through jd.k.k instead of recomputing.
                        if (error !== raceError) {
                            val replaced = map.put(p1, jd.j_2(error))
                            if (replaced !== computing) {
                                throw raceConditionError(p1, replaced)
                            }
                            throw error
                        }
                        // The race error itself is never cached; the key is removed so the next
                        // lookup computes again.
                        try {
                            map.remove(p1)
                        } catch (e: Throwable) {
                            throw unableToRemoveError(p1, e)
                        }
                        throw error
                    }
                } finally {
                    // Unlock runs on every path, including the early returns made while the lock
                    // is held.
                    lock.unlock()
                }
            }
        }
    }

    companion object {
        /**
         * Minimum gap, in uptimeMillis, between two steps taken from held-key repeats.
         */
        private const val REPEAT_STEP_INTERVAL_MS = 112L

        @JvmStatic
        fun throwArgumentError(i: Int): Nothing {
            val format = if (!(i == 3 || i == 4)) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val arr = arrayOfNulls<Any>(if (!(i == 3 || i == 4)) 3 else 2)
            when (i) {
                1 -> arr[0] = "map"
                2 -> arr[0] = "compute"
                3, 4 ->
                    arr[0] =
                        "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"

                else -> arr[0] = "storageManager"
            }
            when (i) {
                3 -> arr[1] = "recursionDetected"
                4 -> arr[1] = "raceCondition"
                else -> arr[1] =
                    "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$MapBasedMemoizedFunction"
            }
            if (!(i == 3 || i == 4)) {
                arr[2] = "<init>"
            }
            val str = String.format(format, *arr)
            throw if (!(i == 3 || i == 4)) {
                IllegalArgumentException(str)
            } else {
                IllegalStateException(str)
            }
        }
    }
}
