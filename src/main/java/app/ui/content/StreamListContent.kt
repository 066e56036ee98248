/*
 * Adds items to a lazy container in one of two forms, picked by the constructor: a grid of stream
 * cards or a list of player stream rows. The private constructor packs both forms' arguments into
 * untyped fields, and mode tells invoke how to cast them back. In mode 0 invoke must receive a
 * LazyGridScope, and otherwise a LazyListScope, or a cast fails at runtime.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import app.player2.PlayerUiState
import app.player2.StreamItemContent
import com.sysalin.tv.domain.model.Stream

class StreamListContent private constructor(
    private val mode: Int,
    private val streams: List<Any?>,
    private val title: Any?,
    private val details: Any?,
    private val index: Int,
    private val fallback: FocusRequester,
    private val onClick: Function1<*, *>,
    private val extra: Any?,
) : (Any) -> Unit {
    /**
     * In the grid form every card gets the same title, details, index and focus requester; onClick
     * and extra become each card's click and focus callbacks.
     */
    constructor(
        streams: List<Stream>,
        title: String?,
        details: Map<String, Any>,
        index: Int,
        fallback: FocusRequester,
        onClick: (Stream) -> Unit,
        extra: (Stream) -> Unit,
    ) : this(0, streams, title, details, index, fallback, onClick, extra)

    /**
     * In this form title holds the player state, details the current stream, streams the alternate
     * list and extra the source list.
     */
    constructor(
        state: PlayerUiState,
        fallback: FocusRequester,
        currentStream: Stream,
        index: Int,
        onClick: (Stream) -> Unit,
        streams: List<Any?>,
        extra: List<Any?>,
    ) : this(1, streams, state, currentStream, index, fallback, onClick, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val scope = p1 as LazyGridScope
                val gridStreams = streams as List<Stream>
                // Cards are keyed by each stream's hashCode, so a key follows the stream's value
                // rather than its position in the list.
                scope.items(gridStreams, key = { it.hashCode() }) { stream ->
                    StreamGridItem(
                        stream = stream,
                        title = title as String?,
                        details = details as Map<String, Any>,
                        index = index,
                        focusRequester = fallback,
                        onClick = onClick as (Stream) -> Unit,
                        onFocused = extra as (Stream) -> Unit,
                    )
                }
            }
            else -> {
                val scope = p1 as LazyListScope
                val state = title as PlayerUiState
                // The row count comes from state.availableStreams, not from the streams field.
                // Each row gets its own position as index, while selectedIndex is the fixed index
                // passed in, and the fallback requester is passed as the row modifier.
                scope.items(state.availableStreams.size) { item ->
                    StreamItemContent(
                        index = item,
                        streams = state.availableStreams,
                        modifier = fallback,
                        selectedStream = details as Stream,
                        selectedIndex = index,
                        onStreamClick = onClick as (Stream) -> Unit,
                        alternateStreams = streams as List<Stream>,
                        streamDetails = state,
                        sourceList = extra as List<Stream>,
                    )
                }
            }
        }
    }
}
