package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

/**
 * Waits the configured delay before making the focused poster the trailer target,
 * as long as the screen is still resumed and the same poster keeps focus.
 */
internal suspend fun scheduleFocusedPosterTrailer(
    trailersEnabled: Boolean,
    uiState: HomeUiState,
    lifecycleOwner: LifecycleOwner,
    trailerTargetKey: MutableState<String?>,
    isSuppressed: State<Boolean>,
    focusedPoster: MutableState<FocusedPoster?>
) {
    // The target is cleared first, so an early return below still leaves no trailer targeted.
    trailerTargetKey.value = null
    if (!trailersEnabled || isSuppressed.value) return
    val focused = focusedPoster.value ?: return
    // A negative delay is treated as zero. For example, 3 seconds waits 3000 ms.
    delay(uiState.focusedPosterExpandDelaySeconds.coerceAtLeast(0) * 1000L)
    // Resumption and suppression are checked again because either may have changed during the
    // wait.
    if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED &&
        trailersEnabled && !isSuppressed.value
    ) {
        // If focus moved to another poster during the wait, no target is set.
        if (focusedPoster.value?.key == focused.key) {
            trailerTargetKey.value = focused.key
        }
    }
}

/**
 * Reports a newly focused poster once per key; clears the last key when disabled or nothing is focused.
 */
internal fun notifyFocusedPosterChanged(
    enabled: Boolean,
    onFocusedItemChanged: (String, String, String, String?) -> Unit,
    lastNotifiedKey: MutableState<String?>,
    isSuppressed: State<Boolean>,
    focusedPoster: MutableState<FocusedPoster?>
) {
    // Forgetting the key means the current poster is reported again once this is re-enabled.
    if (!enabled) {
        lastNotifiedKey.value = null
    } else if (!isSuppressed.value) {
        val focused = focusedPoster.value
        if (focused == null) {
            lastNotifiedKey.value = null
        } else {
            val key = focused.key
            // Reporting only on a key change means refocusing the same poster calls back only
            // once.
            if (key != lastNotifiedKey.value) {
                val item = focused.item
                onFocusedItemChanged(item.id, item.apiType, item.name, item.poster)
                lastNotifiedKey.value = key
            }
        }
    }
}

/**
 * Clears the focused poster backdrop flags once the backdrop feature is turned off.
 */
internal fun resetFocusedPosterBackdropFlags(
    enabled: Boolean,
    backdropExpanded: MutableState<Boolean>,
    trailerRequested: MutableState<Boolean>,
    trailerStarted: MutableState<Boolean>,
    trailerPrepared: MutableState<Boolean>,
    trailerAudible: MutableState<Boolean>
) {
    if (!enabled) {
        backdropExpanded.value = false
        trailerRequested.value = false
        trailerStarted.value = false
        trailerPrepared.value = false
        trailerAudible.value = false
    }
}
