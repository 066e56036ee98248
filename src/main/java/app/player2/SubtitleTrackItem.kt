/*
 * Shows the subtitle track choice for one source. It shows a message when subtitles are off or no
 * tracks exist, a loading indicator while the empty list is still loading, and otherwise a
 * focusable LazyColumn of the tracks. The focus properties and list content are remembered, so
 * they are rebuilt only when their inputs change.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skrcatelog.app.R

internal class SubtitleTrackItem(
    private val trackId: String,
    private val tracks: List<*>,
    private val loading: Boolean,
    private val label: FocusRequester,
    private val onSelect: String,
    private val language: Map<String, String>,
    private val format: FocusRequester,
    private val subtitleConfig: FocusRequester,
    private val onClickSelect: (String) -> Unit,
    private val onClickReset: (String) -> Unit,
    private val onClickEdit: (String) -> Unit,
    private val state: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The literal "__off__" trackId is checked first, so it shows the none message even when
        // tracks are present.
        if (trackId == "__off__") {
            SubtitleMessage(stringResource(R.string.subtitle_none))
        } else if (tracks.isEmpty() && loading) {
            SubtitleLoading(stringResource(R.string.subtitle_loading_addon))
        } else if (tracks.isEmpty()) {
            SubtitleMessage(stringResource(R.string.subtitle_no_addon))
        } else {
            val spacing = Arrangement.spacedBy(4.dp)
            val padding = PaddingValues(top = 8.dp, bottom = 8.dp)
            // Width is capped at 720 dp, and the label requester is attached so that focus can be
            // moved onto the list.
            val modifier = Modifier.widthIn(max = 720.dp).focusRequester(label)
            // Keyed on onSelect, language and tracks only, so passing a different state object
            // alone does not rebuild it.
            val focusProperties = remember(onSelect, language, tracks) {
                SubtitleFocusProperties(onSelect, language, tracks, state, 1)
            }
            // Keyed on every value passed in, so the list content is rebuilt when any of them
            // changes and reused otherwise.
            val listContent = remember(tracks, language, format, subtitleConfig, onClickSelect, onClickReset, onClickEdit) {
                SubtitleTrackListContent(tracks, language, format, subtitleConfig, onClickSelect, onClickReset, onClickEdit, 0)
            }
            LazyColumn(
                modifier = modifier.focusProperties(focusProperties),
                contentPadding = padding,
                verticalArrangement = spacing,
                content = listContent
            )
        }
    }
}
