/*
 * Carries a single player preference label as an immutable value with data-class equality.
 */
package app.settings2

data class PlaybackStreamSelectionUi(
    val playerPreferenceLabel: String,
)
