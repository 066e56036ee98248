/*
 * Handles D-pad key events in two modes, chosen by focusModeState. In focus mode with seek mode
 * on, key-down events set a signed seek step that grows with the key's repeat count, count repeats
 * and set focusedIndexState. In focus mode, every key except back and escape is consumed, apart
 * from non-down events in seek mode, which are returned unconsumed. Outside focus mode, nothing is
 * consumed: first presses are forwarded to the host as KeyActivity, throttled by
 * backPressTimeState.
 */
package app.ui.detail

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import app.di.DiAccess.setBooleanState

/**
 * D-pad handler. While [focusModeState] is set, keys are consumed (except back/escape) and,
 * with [seekModeState] set, left/right produce seek steps. Otherwise key presses are
 * forwarded to [host], throttled.
 */
class DpadKeyHandler(
    val host: ContentViewModel,
    val focusModeState: MutableState<Boolean>,
    val seekModeState: MutableState<Boolean>,
    val focusedIndexState: MutableState<Boolean>,
    val seekStepState: MutableLongState,
    val repeatCountState: MutableIntState,
    val backPressTimeState: MutableLongState,
) : (ComposeKeyEvent) -> Boolean {

    /**
     * Returns true to consume the event.
     */
    override fun invoke(event: ComposeKeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        if (focusModeState.value) {
            if (seekModeState.value) {
                // Key-up and other non-down events in seek mode return here unconsumed, before the
                // back/escape check below.
                if (keyEvent.action != KeyEvent.ACTION_DOWN) return false
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // For example, a repeatCount of 7 gives -8_000L, while 0 or 1 gives
                        // -3_000L; right uses the same thresholds with positive steps.
                        val repeat = keyEvent.repeatCount
                        // The step grows the longer the key is held.
                        seekStepState.longValue = (
                            when {
                                repeat >= 12 -> -12_000L
                                repeat >= 6 -> -8_000L
                                repeat >= 2 -> -5_000L
                                else -> -3_000L
                            }
                        )
                        // Counts every handled seek event, auto-repeats included, so two held-key
                        // events add 2 even if they produce the same step.
                        repeatCountState.intValue = repeatCountState.intValue + 1
                        setBooleanState(focusedIndexState, true)
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        val repeat = keyEvent.repeatCount
                        seekStepState.longValue = (
                            when {
                                repeat >= 12 -> 12_000L
                                repeat >= 6 -> 8_000L
                                repeat >= 2 -> 5_000L
                                else -> 3_000L
                            }
                        )
                        repeatCountState.intValue = repeatCountState.intValue + 1
                        setBooleanState(focusedIndexState, true)
                    }
                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                        setBooleanState(focusedIndexState, true)
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        setBooleanState(focusedIndexState, true)
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Down is the only key that passes false; left, right, enter, up and
                        // center all pass true.
                        setBooleanState(focusedIndexState, false)
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        setBooleanState(focusedIndexState, true)
                    }
                }
            }
            // Back and escape are left to other handlers; everything else is consumed.
            val exitKey = keyEvent.keyCode == KeyEvent.KEYCODE_BACK || keyEvent.keyCode == KeyEvent.KEYCODE_ESCAPE
            // Keys not listed in the when above still reach this line, so they are consumed as
            // well.
            return !exitKey
        }

        // Forward only fresh presses, at most one per BACK_DEADZONE_MS.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.repeatCount == 0) {
            // For example, with the last forward at 1000 ms, a press at 1100 ms is dropped (100 <
            // 120) and one at 1120 ms is forwarded and stored. Returning false lets other handlers
            // see the key in either case.
            if (keyEvent.eventTime - backPressTimeState.longValue >= BACK_DEADZONE_MS) {
                backPressTimeState.longValue = keyEvent.eventTime
                host.onEvent(ContentEvent.KeyActivity)
            }
        }
        return false
    }

    private companion object {
        /** Minimum time in milliseconds between two key presses forwarded to the host. */
        const val BACK_DEADZONE_MS = 120L
    }
}
