/*
 * Pairs a display label string with a value string.
 */
package app.library

data class LibraryOption(
    val label: String,
    val value: String
)
