/*
 * Describes one catalog row: its two keys, its names, its type label and whether it is disabled.
 */
package app.ui.compose4

data class QrCatalogEntry(
    val key: String,
    val disableKey: String,
    val catalogName: String,
    val addonName: String,
    val typeLabel: String,
    val isDisabled: Boolean
)
