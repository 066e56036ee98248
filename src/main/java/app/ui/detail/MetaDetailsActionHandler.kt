/*
 * Turns a one-argument callback into view model events, choosing the event by the kind fixed at
 * construction and casting the argument to the type that event needs. Kind 4 sends nothing: it
 * answers whether a season is fully watched and returns a Boolean. Every other kind sends an event
 * and returns Unit, and any unlisted kind toggles an episode's watched state.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.Video
import app.ui.detail.OnPickerMembershipToggled as PickerMembershipToggled

internal class MetaDetailsActionHandler(
    private val kind: Int,
    private val viewModel: ContentViewModel,
) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        when (kind) {
            // An argument of the wrong type throws ClassCastException here rather than being
            // ignored.
            0 -> viewModel.send(SeasonToggled(p as Int))
            1 -> viewModel.send(MarkSeasonWatchedEvent(p as Int))
            2 -> viewModel.send(MarkSeasonUnwatchedEvent(p as Int))
            3 -> viewModel.send(VideoSelected(p as Video))
            4 -> {
                // True when every episode of the season is completed or marked as watched.
                val season = p as Int
                val state = viewModel._uiState.value
                val meta = state.meta ?: return false
                val episodes = meta.videos.filter { it.season == season && it.episode != null }
                // A missing meta or a season with no numbered episodes gives false, never a
                // vacuous true.
                if (episodes.isEmpty()) return false
                return episodes.all { video ->
                    val s = video.season
                    val e = video.episode
                    if (s == null || e == null) return@all false
                    val key = s to e
                    val progress = state.watchProgress[key]
                    // Completed progress decides first; otherwise the season and episode pair must
                    // be in manualWatched.
                    if (progress?.isCompleted() == true) return@all true
                    key in state.manualWatched
                }
            }
            5 -> viewModel.send(PickerMembershipToggled(p as String))
            else -> viewModel.send(OnToggleEpisodeWatched(p as Video))
        }
        return Unit
    }
}
