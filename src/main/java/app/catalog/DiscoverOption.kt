/*
 * Pairs a display label with its string value as an immutable record.
 */
package app.catalog

data class DiscoverOption(
    val label: String,
    val value: String
)
