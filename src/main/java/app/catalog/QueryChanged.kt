/*
 * Search event carrying the raw text currently typed into the query field.
 */
package app.catalog

data class QueryChanged(val query: String) : DiscoverEvent
