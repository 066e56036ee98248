/*
 * Discover event switching the content type being browsed, such as movie.
 */
package app.catalog

data class SelectDiscoverType(val type: String) : DiscoverEvent
