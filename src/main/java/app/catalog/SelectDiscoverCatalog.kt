/*
 * Discover event choosing a catalog by the key built in loadCatalogs.
 */
package app.catalog

data class SelectDiscoverCatalog(val catalogKey: String) : DiscoverEvent
