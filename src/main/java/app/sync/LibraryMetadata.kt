/*
 * Holds display metadata for one library item; every field except genres is nullable.
 */
package app.sync

data class LibraryMetadata(
    val name: String?,
    val poster: String?,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
)
