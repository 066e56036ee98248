/*
 * Pairs the row list with its CarouselRowLookups as one data class value.
 */
package app.home

data class ModernHomePresentationState(
    val rows: List<*>,
    val lookups: CarouselRowLookups
)
