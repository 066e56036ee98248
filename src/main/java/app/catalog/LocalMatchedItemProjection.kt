package app.catalog

/**
 * How discover items are prepared for display, taken from the layout preferences.
 */
object LocalMatchedItemProjection {
    /** The three layout preference flags the discover view model reads, in its order. */
    data class Plan(
        val auto: Boolean,
        val auto2: Boolean,
        val auto3: Boolean
    )
}
