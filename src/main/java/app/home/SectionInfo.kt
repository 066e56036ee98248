/*
 * Four non-null strings identifying a catalog, its addon and its type.
 */
package app.home

data class SectionInfo(
    val catalogName: String,
    val catalogId: String,
    val addonId: String,
    val type: String
)
