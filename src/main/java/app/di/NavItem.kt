package app.di

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One sidebar entry: the route it opens, its label, and its icon, either a raw resource (an SVG
 * under res/raw) or a vector; the vector wins when both are set.
 */
data class NavItem(
    val route: String,
    val label: String,
    val iconRes: Int? = null,
    val icon: ImageVector? = null,
)

/** The sidebar composables name the entry DrawerItem. */
typealias DrawerItem = NavItem
