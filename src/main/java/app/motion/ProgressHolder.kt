package app.motion

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A progress value as Compose state; a collector writes each emitted value into [progress]. */
class ProgressHolder {
    val progress: MutableFloatState = mutableFloatStateOf(0f)
}
