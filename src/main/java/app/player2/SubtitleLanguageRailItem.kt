/*
 * Gives one rail entry a `key`, a display `label` and a `count`.
 */
package app.player2

data class SubtitleLanguageRailItem(
    val key: String,
    val label: String,
    val count: Int,
)
