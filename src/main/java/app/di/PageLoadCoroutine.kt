/*
 * Moves focus to the requester mapped to key, once, and then clears visibleState. Nothing happens
 * unless enabled and visibleState are true and, in mode 0, the drawer reports Open, or in any
 * other mode holderState is true. A null key or an unmapped key clears visibleState without
 * focusing. A found requester is focused two frames later.
 */
package app.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

class PageLoadCoroutine(
    private val mode: Int,
    private val enabled: Boolean,
    private val key: String?,
    private val pages: Map<String, FocusRequester>,
    private val visibleState: MutableState<Boolean>,
    private val holder: DrawerState?,
    private val holderState: MutableState<Boolean>?,
) {
    suspend fun run() {
        if (!enabled) return
        if (mode == 0) {
            if (!visibleState.value) return
            // A null holder fails this check, because null never equals Open.
            if (holder?.currentValue != DrawerValue.Open) return
        } else {
            if (!visibleState.value) return
            // A null holderState also stops here.
            if (holderState?.value != true) return
        }
        val routeKey = key
        if (routeKey == null) {
            visibleState.value = false
            return
        }
        val entry = pages[routeKey]
        if (entry == null) {
            visibleState.value = false
            return
        }
        // wait two frames so the target is laid out before focusing it
        repeat(2) {
            withFrameNanos { }
        }
        // A failed requestFocus is discarded, so visibleState is still reset and the attempt is
        // not repeated.
        runCatching { entry.requestFocus() }
        visibleState.value = false
    }
}
