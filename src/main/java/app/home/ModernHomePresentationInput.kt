/*
 * Bundles catalog rows, continue-watching items and three display flags into one comparable value.
 */
package app.home

data class ModernHomePresentationInput(
    val catalogRows: List<*>,
    val continueWatchingItems: List<*>,
    val useLandscapePosters: Boolean,
    val showCatalogTypeSuffix: Boolean,
    val showFullReleaseDate: Boolean
)
