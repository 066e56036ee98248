/*
 * Holds optional highlight, age rating and status text plus a details list.
 */
package app.home

data class ModernHeroSecondaryMeta(
    val highlightText: String?,
    val ageRating: String?,
    val status: String?,
    val details: List<String>
)
