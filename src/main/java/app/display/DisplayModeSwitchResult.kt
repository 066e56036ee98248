/*
 * Holds the display mode that ended up in effect after a switch attempt.
 */
package app.display

import android.view.Display

data class DisplayModeSwitchResult(
    val appliedMode: Display.Mode
)
