package app.motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** Easings of the app's transitions. */
object MotionEasings {
    /** Content coming in slows down as it settles. */
    val enterEasing: Easing = LinearOutSlowInEasing
}
