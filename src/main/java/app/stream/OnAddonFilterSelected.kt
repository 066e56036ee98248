/*
 * Stream event carrying the chosen addon name, which may be null.
 */
package app.stream

import app.ui.stream.StreamEvent

data class OnAddonFilterSelected(
    val addonName: String?
) : StreamEvent()
