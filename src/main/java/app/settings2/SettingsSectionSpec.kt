package app.settings2

import androidx.compose.ui.graphics.vector.ImageVector as ListItemState

/**
 * Both icon and rawIconRes are optional and default to null.
 */
internal data class SettingsSectionSpec(
    val category: SettingsTab,
    val title: String,
    val icon: ListItemState? = null,
    val rawIconRes: Int? = null,
    val subtitle: String,
    val destination: TraktSnapshotSource
)
