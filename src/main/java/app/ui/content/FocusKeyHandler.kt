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

            else -> {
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
        }
    }

    companion object {
        /**
         * Minimum gap, in uptimeMillis, between two steps taken from held-key repeats.
         */
        private const val REPEAT_STEP_INTERVAL_MS = 112L
    }
}
