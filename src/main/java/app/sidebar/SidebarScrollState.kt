package app.sidebar

import androidx.compose.foundation.ScrollState

/**
 * Scroll position of the modern sidebar's panel. SidebarDrawer remembers one, so the panel keeps
 * its position while it collapses and expands again.
 */
class SidebarScrollState {
    val scrollState = ScrollState(0)
}
