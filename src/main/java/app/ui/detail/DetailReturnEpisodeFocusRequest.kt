/*
 * Carries a nullable season and episode number, compared by value as a data class.
 */
package app.ui.detail

data class DetailReturnEpisodeFocusRequest(
    val season: Int?,
    val episode: Int?,
)
