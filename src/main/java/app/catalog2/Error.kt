/*
 * Failure outcome of a catalog result, carrying a message.
 */
package app.catalog2

data class Error(val message: String) : CatalogResult
