/*
 * Pairs one catalog row's keys and labels with flags for whether it is disabled and whether it can
 * move up or down.
 */
package app.ui.compose4

data class CatalogOrderItem(
    val key: String,
    val disableKey: String,
    val catalogName: String,
    val addonName: String,
    val typeLabel: String,
    val isDisabled: Boolean,
    val canMoveUp: Boolean,
    val canMoveDown: Boolean,
)
