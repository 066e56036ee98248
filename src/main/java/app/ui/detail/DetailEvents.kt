package app.ui.detail

import com.sysalin.tv.domain.model.Video

/** A season tab was picked. */
data class SeasonToggled(val season: Int) : CommentOverlayEvent()

/** An episode card was picked: its streams open. */
data class VideoSelected(val video: Video) : CommentOverlayEvent()

/** Marks one episode watched, or unwatched when it already is. */
data class OnToggleEpisodeWatched(val video: Video) : CommentOverlayEvent()

/** Closes the full-screen comment overlay. */
object ResetCommentOverlayEvent : CommentOverlayEvent() {
    override fun toString(): String = "OnResetCommentOverlay"
}

/** Events of the details page that carry no value. */
abstract class ContentEvent : CommentOverlayEvent() {
    /** A D-pad key was pressed on the page. */
    object KeyActivity : ContentEvent()
}
