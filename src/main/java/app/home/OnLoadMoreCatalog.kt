/*
 * A HomeEvent value that compares by its catalog, addon and type strings.
 */
package app.home

data class OnLoadMoreCatalog(
    val catalogId: String,
    val addonId: String,
    val type: String,
) : HomeEvent()
