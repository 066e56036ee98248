package app.layout

import androidx.compose.runtime.State

/** Focus helpers of the layout settings screen. */
object SettingsFocus {
    /** Whether [lockState] (a Boolean state) holds focus where it is, so no section takes it. */
    fun isFocusLocked(lockState: State<*>): Boolean = lockState.value as Boolean
}
