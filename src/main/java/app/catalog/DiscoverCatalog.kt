/*
 * Holds one add-on catalog's identity, source address, content type, genre choices and skip
 * settings as an immutable value.
 */
package app.catalog

data class DiscoverCatalog(
    val key: String,
    val addonId: String,
    val addonName: String,
    val baseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val type: String,
    val genreOptions: List<String>,
    val skipSupported: Boolean,
    val skipStep: Int
)
