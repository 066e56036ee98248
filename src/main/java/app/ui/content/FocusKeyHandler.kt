/*
 * Turns key events into focus, scroll, panel and option changes, with kind choosing the branch and
 * the three untyped fields cast differently in each branch. Each branch reads the platform
 * KeyEvent behind the Compose event and returns true when it consumes the event, false otherwise.
 * State is shared only through the objects passed in: a MutableIntState index, a ScrollState,
 * MutableState flags, a player UI state and an AtomicLong holding the last accepted repeat time.
 * The caller must therefore supply arguments whose types fit the chosen kind.
 */
package app.ui.content

import android.os.SystemClock
import android.view.KeyEvent
import app.player2.CloseCaptionsPanel
import app.player2.OpenCaptionsPanel
import app.player2.PlayerViewModel as PlayerController
import app.player2.PlayerUiState
import app.ui.compose.ScrollStepAction
import androidx.compose.runtime.MutableIntState
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusKeyHandler : (Any?) -> Any? {

    val kind: Int
    val source: Any?
    val owner: Any?
    val scope: Any?

    constructor(source: Any?, owner: Any?, scope: State<*>, kind: Int) {
        this.kind = kind
        this.source = source
        this.owner = owner
        this.scope = scope
    }

    constructor(source: Any?, scope: Any?, owner: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.scope = scope
        this.owner = owner
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // List navigation: up/down moves the focused index, center/enter selects the item.
                val ke = (p1 as ComposeKeyEvent).nativeKeyEvent
                val items = source as List<*>
                val focusedIndex = scope as MutableIntState
                @Suppress("UNCHECKED_CAST")
                val onSelect = owner as (Any?) -> Any?
                var handled = false
                // Only KeyDown moves the index: Left stops at 0 and Right stops at items.size - 1.
                // With 3 items at index 2, Right returns false, and an empty list never moves.
                if (ComposeKeyEvent(ke).type == KeyEventType.KeyDown) {
                    val code = Key(ke.keyCode)
                    if (code == Key.DirectionLeft) {
                        if (focusedIndex.intValue > 0) {
                            focusedIndex.intValue = focusedIndex.intValue - 1
                            handled = true
                        }
                    } else if (code == Key.DirectionRight && focusedIndex.intValue < items.size - 1) {
                        focusedIndex.intValue = focusedIndex.intValue + 1
                        handled = true
                    }
                } else if (ComposeKeyEvent(ke).type == KeyEventType.KeyUp && (Key(ke.keyCode) == Key.DirectionCenter
                            || Key(ke.keyCode) == Key.Enter)
                ) {
                    if (focusedIndex.intValue in items.indices) {
                        onSelect(items[focusedIndex.intValue])
                        handled = true
                    }
                }
                handled
            }

            1 -> {
                val coroutineScope = owner as CoroutineScope
                val ke = (p1 as ComposeKeyEvent).nativeKeyEvent
                @Suppress("UNCHECKED_CAST")
                val drawerOpened = scope as MutableState<Boolean>
                val drawerInfo = source as ScrollState
                var handled = false
                if (ComposeKeyEvent(ke).type == KeyEventType.KeyDown) {
                    // The scroll step is launched and the key is reported handled at once, without
                    // waiting for the step. Down at maxValue and Up at 0 fall through and end up
                    // returning false.
                    if (Key(ke.keyCode) == Key.DirectionDown && drawerInfo.value < drawerInfo.maxValue) {
                        coroutineScope.launch { ScrollStepAction(2, drawerInfo).run() }
                        handled = true
                    } else if (Key(ke.keyCode) == Key.DirectionUp && drawerInfo.value > 0) {
                        coroutineScope.launch { ScrollStepAction(3, drawerInfo).run() }
                        handled = true
                    } else if (!(drawerOpened.value as Boolean) && (Key(ke.keyCode) == Key.DirectionCenter
                                || Key(ke.keyCode) == Key.Enter
                                || Key(ke.keyCode) == Key.NumPadEnter)
                    ) {
                        drawerOpened.value = true
                        handled = true
                    }
                }
                handled
            }

            2 -> {
                val ke = (p1 as ComposeKeyEvent).nativeKeyEvent
                val enabledState = source as MutableState<*>
                val blockedState = owner as MutableState<*>
                val focusedState = scope as State<*>
                val handled: Boolean
                // All three flags must hold and the event must be KeyDown. Then only the four
                // directions, Center and Enter are consumed, so NumPadEnter, other keys and every
                // KeyUp return false.
                if (enabledState.value as Boolean && !(blockedState.value as Boolean)
                    && focusedState.value as Boolean && ComposeKeyEvent(ke).type == KeyEventType.KeyDown
                ) {
                    val code = Key(ke.keyCode)
                    handled = code == Key.DirectionUp || code == Key.DirectionDown || code == Key.DirectionLeft
                            || code == Key.DirectionRight || code == Key.DirectionCenter || code == Key.Enter
                } else {
                    handled = false
                }
                handled
            }

            3 -> {
                val ke = (p1 as ComposeKeyEvent).nativeKeyEvent
                val ctrl = owner as PlayerController
                val latestState = scope as MutableState<*>
                // Back or Escape is consumed on both down and up, but source runs only on
                // ACTION_UP, so one press calls it once.
                if (ke.keyCode != KeyEvent.KEYCODE_BACK && ke.keyCode != KeyEvent.KEYCODE_ESCAPE) {
                    // Keys other than captions return false. A captions down is consumed with no
                    // action, so only its up toggles the panel.
                    if (ke.keyCode != KeyEvent.KEYCODE_CAPTIONS) {
                        false
                    } else if (ke.action != KeyEvent.ACTION_UP) {
                        true
                    } else {
                        // The UI state is read from latestState at key time. An open captions
                        // panel closes; otherwise the panel opens only if the sources, episodes,
                        // audio, speed, settings and info panels are all hidden. The key counts as
                        // handled in every case.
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
                val ke = (p1 as ComposeKeyEvent).nativeKeyEvent
                @Suppress("UNCHECKED_CAST")
                val onNavigate = owner as (Any?) -> Any?
                val uiState = scope as PlayerUiState
                val lastRepeatMs = source as AtomicLong
                // Only ACTION_DOWN can step; every other action returns false.
                if (ke.action != KeyEvent.ACTION_DOWN) {
                    false
                } else {
                    // A repeat closer than REPEAT_STEP_INTERVAL_MS to the last accepted repeat is
                    // consumed without a step, even when there are no options. With a last time of
                    // 1000, a repeat at 1050 returns true and does nothing, while one at 1120
                    // records 1120 and steps. A first press (repeatCount 0) steps without touching
                    // the timestamp.
                    if (ke.repeatCount > 0) {
                        val now = SystemClock.uptimeMillis()
                        if (now - lastRepeatMs.get() < REPEAT_STEP_INTERVAL_MS) return true
                        lastRepeatMs.set(now)
                    }

                    val entries = uiState.selectableOptions
                    if (entries.isEmpty()) {
                        false
                    } else {
                        // The leading null makes an empty choice reachable: entries [A, B] become
                        // options [null, A, B], and from A, Left sends null while Right sends B.
                        val options = listOf(null) + entries
                        // If selectedOption is absent, indexOf gives -1, so Left does nothing and
                        // Right sends options[0], the null entry.
                        val currentIndex = options.indexOf(uiState.selectedOption)
                        val code = Key(ke.keyCode)
                        var handled = false
                        if (code == Key.DirectionLeft) {
                            if (currentIndex > 0) {
                                onNavigate(options[currentIndex - 1])
                                handled = true
                            }
                        } else if (code == Key.DirectionRight && currentIndex < options.lastIndex) {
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
         * Minimum gap in uptimeMillis between accepted repeat steps.
         */
        private const val REPEAT_STEP_INTERVAL_MS = 112L
    }
}
