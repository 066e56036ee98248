/*
 * Video click handler: it passes the six stream states and the video id to resetStreamState, then
 * forwards the video to onVideoClick. Both branches of variant run the same steps.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Video

/**
 * It implements (Video) -> Unit, so an instance can be passed wherever a video callback is
 * expected.
 */
class VideoSelectionHandler(
    private val onVideoClick: (Video) -> Unit,
    private val streams: MutableState<*>,
    private val streamsLoading: MutableState<*>,
    private val streamsErrorMessage: MutableState<*>,
    private val streamsAddonName: MutableState<*>,
    private val streamsAddonId: MutableState<*>,
    private val streamsExpandedSourceUrl: MutableState<*>,
    private val variant: Int
) : (Video) -> Unit {

    override fun invoke(video: Video) {
        when (variant) {
            0 -> {
                val id = video.id
                // The reset runs before onVideoClick, so the callback sees whatever state
                // resetStreamState leaves for this video id.
                resetStreamState(
                    streams, streamsLoading,
                    streamsErrorMessage, streamsAddonName,
                    streamsAddonId, streamsExpandedSourceUrl,
                    id
                )
                onVideoClick.invoke(video)
            }
            else -> {
                val id = video.id
                resetStreamState(
                    streams, streamsLoading,
                    streamsErrorMessage, streamsAddonName,
                    streamsAddonId, streamsExpandedSourceUrl,
                    id
                )
                onVideoClick.invoke(video)
            }
        }
    }
}
