/*
 * These tests exercise KeyHandler as a plain function of Compose key events. A fake FocusManager
 * records each moveFocus request and always gives the same answer. Four MutableStates receive the
 * flags the handler writes and are read after each key. The cases cover vertical keys, a Left at
 * the edge that cannot move focus, a Left that can move focus, key-up events, and a handler built
 * with its first flag off.
 */
package app.di

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.KeyEvent as AndroidKeyEvent

/** The D-pad handler that hands focus from a screen's left edge to the sidebar. */
@RunWith(RobolectricTestRunner::class)
class TvKeyHandlerTest {
    /**
     * When canMove is false, it stands for focus already at the screen's left edge, where moving
     * left fails.
     */
    private class Focus(private val canMove: Boolean) : FocusManager {
        val moves = mutableListOf<FocusDirection>()
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection): Boolean {
            moves += focusDirection
            return canMove
        }
    }

    /**
     * Each Android KeyEvent is wrapped with the chosen action and key code as Compose's KeyEvent.
     */
    private fun key(action: Int, code: Int) = KeyEvent(AndroidKeyEvent(action, code))

    @Test
    fun leftAtTheEdgeOpensTheSidebarAndVerticalKeysRecordTheDirection() {
        val focus = Focus(canMove = false)
        val pressed = mutableStateOf(false)
        val direction = mutableStateOf(false)
        val select = mutableStateOf(true)
        val back = mutableStateOf(false)
        val handler = KeyHandler(true, false, focus, pressed, direction, select, back)

        // Down is not consumed, but it marks that a direction key was used.
        assertFalse(handler(key(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_DPAD_DOWN)))
        assertTrue(direction.value)
        // Left asks focus to move left once. Because the move fails, the key is consumed: pressed
        // and back are set and select is cleared.
        assertTrue(handler(key(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
        assertEquals(listOf(FocusDirection.Left), focus.moves)
        assertTrue(pressed.value)
        assertFalse(select.value)
        assertTrue(back.value)
        // Once switched, further keys pass through untouched.
        assertFalse(handler(key(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
        // The second Left did not ask focus to move again.
        assertEquals(1, focus.moves.size)
    }

    @Test
    fun leftThatMovesFocusIsConsumedWithoutSwitchingAndKeyUpIsIgnored() {
        val focus = Focus(canMove = true)
        val pressed = mutableStateOf(false)
        val handler = KeyHandler(true, false, focus, pressed, mutableStateOf(false), mutableStateOf(true), mutableStateOf(false))

        // A key-up is not consumed.
        assertFalse(handler(key(AndroidKeyEvent.ACTION_UP, AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
        // When focus can move, Left is consumed and pressed stays false.
        assertTrue(handler(key(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
        assertFalse(pressed.value)
        // With the first flag false, the same Left passes through unconsumed.
        assertFalse(KeyHandler(false, false, focus, pressed, mutableStateOf(false), mutableStateOf(true), mutableStateOf(false))(key(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
    }
}
