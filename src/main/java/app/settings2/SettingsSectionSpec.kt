/*
 * Holds the data for one settings section entry: its category, title, optional icon or raw icon
 * resource, subtitle and destination.
 */
package app.settings2

import androidx.compose.ui.graphics.vector.ImageVector as ListItemState

internal data class SettingsSectionSpec(
    @JvmField val category: SettingsTab,
    @JvmField val title: String,
    @JvmField val icon: ListItemState? = null,
    @JvmField val rawIconRes: Int? = null,
    val subtitle: String,
    @JvmField val destination: TraktSnapshotSource
)
