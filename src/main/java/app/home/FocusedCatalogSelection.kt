/*
 * Pairs a focus key with the Catalog, imported here as CatalogFocusKey.
 */
package app.home

import app.home.Catalog as CatalogFocusKey

data class FocusedCatalogSelection(
    val focusKey: String,
    val payload: CatalogFocusKey
)
