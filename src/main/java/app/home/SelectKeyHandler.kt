package app.home

import android.view.KeyEvent
import androidx.compose.runtime.MutableState

/**
 * Kind 0 handles menu and held select keys; any other kind opens the state in first when the
 * captured handle does not take the key.
 */
class SelectKeyHandler(
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val state: MutableState<Boolean>,
    val kind: Int,
) : (j2.b_2) -> Boolean {
    override fun invoke(p1: j2.b_2): Boolean {
        when (kind) {
            0 -> {
                val key = p1.a
                val block = second as () -> Unit
                if (key.action == KeyEvent.ACTION_DOWN) {
                    // Listed key actions call first on every key-down but do not consume the
                    // event, so handling continues below.
                    if (enabled) {
                        val action = j2.c_2.a(key.keyCode)
                        if (j2.a_2.a(action, j2.a_2.d) ||
                            j2.a_2.a(action, j2.a_2.e) ||
                            j2.a_2.a(action, j2.a_2.f) ||
                            j2.a_2.a(action, j2.a_2.g) ||
                            j2.a_2.a(action, j2.a_2.h) ||
                            j2.a_2.a(action, j2.a_2.r) ||
                            j2.a_2.a(action, j2.a_2.E) ||
                            j2.a_2.a(action, j2.a_2.a)) {
                            (first as () -> Unit).invoke()
                        }
                    }
                    // Menu calls block on every key-down, whether or not enabled is set.
                    if (key.keyCode == KeyEvent.KEYCODE_MENU) {
                        state.value = true
                        block.invoke()
                        return true
                    }
                    // Every repeat of a held select key calls block again, not just the first.
                    if (key.isLongPress || key.repeatCount > 0) {
                        if (key.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || key.keyCode == KeyEvent.KEYCODE_ENTER || key.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                            state.value = true
                            block.invoke()
                            return true
                        }
                    }
                }
                // Swallow the release of a select key whose long press was already handled
                if (key.action == KeyEvent.ACTION_UP && state.value) {
                    if (key.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || key.keyCode == KeyEvent.KEYCODE_ENTER || key.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        state.value = false
                        return true
                    }
                }
                return false
            }
            else -> {
                val key = p1.a
                val checker = first as n5.k0_2
                if (enabled && checker.a() == n5.l0_2.Closed && j2.c_2.c(key) == 2 &&
                    j2.a_2.a(j2.c_2.a(key.keyCode), j2.a_2.f)) {
                    val handle = (second as w1.k) as w1.p_2
                    // The event is consumed even when the handle accepts the move and the state
                    // stays unchanged.
                    if (!handle.h(3, true)) {
                        state.value = true
                        checker.b(n5.l0_2.Open)
                    }
                    return true
                }
                return false
            }
        }
    }
}
