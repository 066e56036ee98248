/*
 * Event asking the home screen to drop one continue watching entry.
 */
package app.home

data class OnRemoveContinueWatching(
    val contentId: String,
    val season: Int?,
    val episode: Int?,
    val isNextUp: Boolean
) : HomeEvent()
