package app.catalog

import androidx.compose.runtime.MutableState

/**
 * Base of the voice-search states ([SpeechState]) and holder of the discover screens' static
 * helpers.
 */
abstract class DiscoverPlaceholders {
    companion object {
        /** Writes a remembered flag of the discover screens. */
        @JvmStatic
        fun setBoolean(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
