package app.di

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Key handler of the subtitle panel: while [handleKeys] is set, the release of Back runs
 * [onDismiss] and is consumed (as the player's other panels close on Back's release); every other
 * key passes through.
 */
class KeyEventHandler(
    private val onDismiss: () -> Unit,
    private val handleKeys: Boolean,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (handleKeys && event.type == KeyEventType.KeyUp && event.key == Key.Back) {
            onDismiss()
            return true
        }
        return false
    }
}
