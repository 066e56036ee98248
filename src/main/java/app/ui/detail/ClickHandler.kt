package app.ui.detail

import com.sysalin.tv.domain.model.Video

/** A click on [video]'s card: hands the video to [onSelect] (kind 2, the player's episode list). */
class ClickHandler(
    private val onSelect: (Video) -> Unit,
    private val video: Video,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onSelect(video)
}
