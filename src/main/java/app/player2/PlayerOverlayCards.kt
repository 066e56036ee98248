/*
 * Each recomposition reads one PlayerUiState snapshot and draws the overlays from it, and every
 * user action writes back through viewModel._uiState.update or a PlayerViewModel call. The skip
 * card and the next-episode card share the bottom-right corner, so only one is drawn, and the skip
 * card wins. Both cards get their focus from takesFocus. The episode and source panels are opened
 * from the controls row, and opening one closes the other.
 */
package app.player2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.player.loadSources
import app.player.playEpisode
import app.player.playNextEpisode
import app.player.playStream
import app.sync.SkipSegment
import app.ui.compose4.CardContent
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * What the player shows over the picture besides its header: the parental-guide warnings as a
 * title starts, the skip card of the segment playing, the next-episode card near the
 * end, and the episode and source lists the controls open. Back closes a list, then
 * dismisses the skip card, then the warnings. A card takes the remote's focus while it shows and
 * hands it back to the player ([playerFocus]) when it goes.
 */
@Composable
internal fun BoxScope.PlayerOverlayCards(viewModel: PlayerViewModel, state: PlayerUiState, playerFocus: FocusRequester) {
    // The segment counts only while skipping is enabled and the user has not dismissed it. The
    // same value gates the back handler, the skip card and the next-episode card.
    val segment = (state.activeSkipSegment as SkipSegment?)?.takeIf { state.introSkipEnabled && !state.skipSegmentDismissed }
    val warningsShown = state.parentalGuideVisible && !state.parentalGuideDismissed
    // When nothing is open, the handler is disabled, so back goes to the screen's other handlers.
    BackHandler(enabled = state.episodesDialogVisible || state.sourcesDialogVisible || segment != null || warningsShown) {
        viewModel._uiState.update {
            // This is the priority order: one back press closes both lists at once, the next
            // dismisses the skip card, and the last dismisses the warnings.
            when {
                it.episodesDialogVisible || it.sourcesDialogVisible -> it.copy(episodesDialogVisible = false, sourcesDialogVisible = false)
                segment != null -> it.copy(skipSegmentDismissed = true)
                else -> it.copy(parentalGuideDismissed = true)
            }
        }
    }
    // The panel is always composed and gets warningsShown as its visibility flag, instead of being
    // left out of composition.
    WarningsPanel(state.parentalWarnings, warningsShown, {}, Modifier.align(Alignment.BottomStart).padding(bottom = 96.dp))
    if (segment != null) SkipCard(viewModel, segment, playerFocus)
    val next = state.nextEpisode
    // Example: a credits segment showing near the end keeps the next-episode card hidden until it
    // is dismissed or the segment ends.
    if (next != null && state.nextEpisodeCardVisible && segment == null) {
        // Focus is keyed on the next episode, so a new next episode pulls focus to the card again.
        val focus = takesFocus(next, playerFocus)
        Column(
            Modifier
                .focusRequester(focus)
                .align(Alignment.BottomEnd)
                .padding(end = 48.dp, bottom = 48.dp)
                .width(420.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Black.copy(alpha = 0.7f))
                .clickable(enabled = next.hasAired) { viewModel.playNextEpisode() }
        ) {
            // The countdown and source name come from the stream auto-play fields, which
            // playStream resets to null when a new stream starts.
            CardContent(next, next.hasAired, next.unairedMessage, state.isStreamAutoPlaySearching, state.streamAutoPlaySourceName, state.streamAutoPlayCountdown)(this)
        }
    }
    if (state.controlsVisible) {
        Row(Modifier.align(Alignment.BottomStart).padding(start = 48.dp, bottom = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Videos stays empty unless loadNextEpisode found numbered episodes, so a film never
            // gets this button.
            if (state.videos.isNotEmpty()) {
                OverlayButton(stringResource(R.string.tmdb_episodes_title)) {
                    viewModel._uiState.update { it.copy(episodesDialogVisible = true, sourcesDialogVisible = false) }
                }
            }
            OverlayButton(stringResource(R.string.autoplay_scope)) {
                // The fetch starts before the panel opens. Until it answers, the panel lists
                // whatever availableStreams held before.
                viewModel.loadSources()
                viewModel._uiState.update { it.copy(sourcesDialogVisible = true, episodesDialogVisible = false) }
            }
        }
    }
    if (state.episodesDialogVisible) {
        SidePanel(null) {
            // This shows the label of the playing season (0 when none), drawn as not selected and
            // with its focus state held true.
            EpisodeCardContent(viewModel.season ?: 0, false, remember { mutableStateOf(true) })
            // No index picked, so the current episode's card carries the focus requester.
            val videos = state.videos.filter { it.season == viewModel.season }
            // Picking an episode calls playEpisode, which closes this panel and plays that
            // episode's first stream.
            val episodeItem = VideoItemContent(videos, state, -1, 0, remember { FocusRequester() }) { viewModel.playEpisode(it) }
            // The item drawer is called once per index, with the LazyItemScope as its receiver.
            LazyColumn { items(videos.size) { episodeItem(this, it) } }
        }
    }
    if (state.sourcesDialogVisible) {
        SidePanel(stringResource(R.string.autoplay_scope)) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (stream in state.availableStreams) {
                    // A stream is marked as playing by comparing URLs only, so two addons offering
                    // the same URL would both be marked.
                    val playing = stream.url == viewModel.streamUrl
                    // loadSources set selection to null, so a pick here normally passes no video
                    // and switches the stream of the episode playing.
                    Column(
                        Modifier
                            .clickable { viewModel.playStream(stream, viewModel.selection as? Video) }
                            .padding(12.dp)
                    ) {
                        Text(stream.title ?: stream.getDisplayName(), fontSize = 16.sp, color = Color.White)
                        Text(
                            stringResource(R.string.player_via, stream.addonName) + if (playing) " · " + stringResource(R.string.sources_playing) else "",
                            fontSize = 13.sp,
                            color = Color.White.copy(alpha = 0.7f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The skip card of [segment]: its fill shows how far playback is through the segment; pressing it
 * seeks to the segment's end.
 */
@Composable
private fun BoxScope.SkipCard(viewModel: PlayerViewModel, segment: SkipSegment, playerFocus: FocusRequester) {
    val focus = takesFocus(segment, playerFocus)
    // These holders are keyed on the segment, so a new segment starts unskipped, with its own type
    // and a zero fill. isFocused is not keyed and persists across segments.
    val isSkipping = remember(segment) { mutableStateOf(false) }
    val skipType = remember(segment) { mutableStateOf<String?>(segment.type) }
    val isFocused = remember { mutableStateOf(false) }
    val progress = remember(segment) { Animatable(0f) }
    // The loop runs until the effect is cancelled, which happens when the segment changes or the
    // card leaves composition.
    LaunchedEffect(segment) {
        while (true) {
            // With no player, the position counts as the segment start, so the fill stays at 0.
            val position = viewModel.player?.currentPosition ?: segment.startMs
            // Example: with start 60000, end 90000 and position 75000, the fill is 15000/30000 =
            // 0.5. A position past either end is clamped to 0 or 1.
            progress.snapTo(((position - segment.startMs).toFloat() / (segment.endMs - segment.startMs)).coerceIn(0f, 1f))
            delay(250L)
        }
    }
    Column(
        Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 48.dp, bottom = 48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.7f))
            .focusRequester(focus)
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable {
                // The skipping flag is set before the seek, so the card shows the skipping state
                // at once.
                isSkipping.value = true
                viewModel.onEvent(SeekToEvent(segment.endMs))
            }
    ) {
        CardContent(false, false, isSkipping, skipType, isFocused, progress)(this)
    }
}

/** A focus requester for a card showing [key]: focused as it shows, [playerFocus] focused as it goes. */
@Composable
private fun takesFocus(key: Any, playerFocus: FocusRequester): FocusRequester {
    // One requester is kept per call site for as long as the card stays composed.
    val focus = remember { FocusRequester() }
    // runCatching covers requestFocus throwing when the requester is not yet attached to a
    // focusable node.
    LaunchedEffect(key) { runCatching { focus.requestFocus() } }
    // The effect is keyed on Unit, so a key change never hands focus back. Only removing the card
    // does that.
    DisposableEffect(Unit) { onDispose { runCatching { playerFocus.requestFocus() } } }
    return focus
}

/**
 * This is a pill-shaped, clickable text label used for the control-row buttons.
 */
@Composable
private fun OverlayButton(label: String, onClick: () -> Unit) {
    Text(
        label,
        fontSize = 16.sp,
        color = Color.White,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.15f))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 8.dp)
    )
}

/**
 * This is a full-height, 520 dp column on the right edge that holds a list panel, with an optional
 * title above its content.
 */
@Composable
private fun BoxScope.SidePanel(title: String?, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .align(Alignment.CenterEnd)
            .width(520.dp)
            .fillMaxHeight()
            .background(Color.Black.copy(alpha = 0.85f))
            .padding(24.dp)
    ) {
        if (title != null) Text(title, fontSize = 22.sp, color = Color.White, modifier = Modifier.padding(bottom = 12.dp))
        content()
    }
}
