/*
 * Holds the keys, catalog and addon names, and type label for one catalog entry.
 */
package app.ui.compose4

internal data class CatalogOrderEntry(
    val key: String,
    val disableKey: String,
    val catalogName: String,
    val addonName: String,
    val typeLabel: String,
)
