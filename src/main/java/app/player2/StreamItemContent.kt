/*
 * Adapts one row of a lazy stream list into a StreamItem, working out from the row index whether
 * it is the selected stream, the highlighted position, and whether it gets a long-press action.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.platform.ConnectionGuard
import com.sysalin.tv.domain.model.Stream

@Composable
fun LazyItemScope.StreamItemContent(
    index: Int,
    streams: List<Stream>,
    modifier: ConnectionGuard,
    selectedStream: Stream?,
    selectedIndex: Int,
    onStreamClick: (Stream) -> Unit,
    alternateStreams: List<Stream>,
    streamDetails: PlayerUiState,
    sourceList: List<Stream>,
) {
    val stream = streams[index]
    // Selection is by equality with selectedStream and highlight is by position, so a row can be
    // highlighted without being selected, or the reverse.
    val isSelected = stream == selectedStream
    val isHighlighted = index == selectedIndex
    // Keyed on the callback and the stream, so the click lambda keeps the same identity across
    // recompositions until either changes.
    val onClick = remember(onStreamClick, stream) { { onStreamClick(stream) } }
    // Only the first item offers the long-press action, and only when there are alternates.
    val onLongClick = if (index == 0 && !alternateStreams.isEmpty()) {
        // The action is rebuilt only when the details, source list or alternates change.
        remember(streamDetails, sourceList, alternateStreams) {
            StreamSourceAction(
                streamInfo = streamDetails,
                selectedStream = sourceList,
                availableStreams = alternateStreams,
            )
        }
    } else {
        null
    }
    StreamItem(
        stream = stream,
        modifier = modifier,
        isSelected = isSelected,
        isHighlighted = isHighlighted,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
