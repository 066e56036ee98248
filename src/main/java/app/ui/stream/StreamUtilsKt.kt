/*
 * Shows the streams found for one title and starts playback of the one the user or auto-play
 * picks. StreamScreen resolves the view model and hands off to StreamScreenContent, which collects
 * uiState and draws the title, the addon chips and then an error with retry, a searching text, an
 * empty message or the stream list. A clicked stream becomes playback info, is saved as the last
 * stream, and is routed by the stored player preference to the app's player, an external app or
 * the StreamActionsSheet picker. Auto-play picks skip that preference and go straight to
 * onAutoPlay.
 */
package app.ui.stream

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.settings3.DataSource2 as PlayerPreference
import app.stream.AutoPlayConsumedEvent
import app.stream.BackPressEvent
import app.stream.OnAddonFilterSelected
import app.stream.RetryEvent
import app.stream.StreamPlaybackInfo
import app.stream.StreamScreenViewModel
import app.ui.content.AddonFetchStatus
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.Stream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The stream screen (route "stream/…") and its helpers, in the compiled form the callers
 * use (composer and change flags passed explicitly).
 */
object StreamUtilsKt {

    /**
     * The stream screen. [viewModel] null takes the route's view model; [onStartPlayback] opens the
     * player for a stream the user picked, [onAutoPlay] for one picked by auto-play.
     */
    @JvmStatic
    fun StreamScreen(
        viewModel: StreamScreenViewModel?,
        onBack: () -> Unit,
        onStartPlayback: (Any?) -> Unit,
        onAutoPlay: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer) {
        // A null viewModel is replaced by the Hilt view model of the nearest ViewModelStoreOwner.
        StreamScreenContent(viewModel ?: hiltViewModel(), onBack, onStartPlayback, onAutoPlay)
    }

    /** The same screen, as its restart lambda (ScreenLambda kind 9) calls it. */
    @JvmStatic
    fun StreamsScreen(
        viewModel: StreamScreenViewModel?,
        onBack: () -> Unit,
        onStartPlayback: (Any?) -> Unit,
        onAutoPlay: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) = StreamScreen(viewModel, onBack, onStartPlayback, onAutoPlay, composer, changed)

    /**
     * Hands an auto-played stream to the player. The flag is set first, so the stream screen
     * knows it is being replaced by the player.
     */
    @JvmStatic
    fun handleAutoPlayState(
        onAutoPlay: (Any?) -> Unit,
        appSettings: State<*>,
        context: Context,
        isFinishingAfterSwitch: MutableState<Boolean>,
        autoPlayFallback: MutableState<Boolean>,
        info: StreamPlaybackInfo
    ) {
        isFinishingAfterSwitch.value = true
        // Both flags are settled before onAutoPlay runs, so nothing observing them sees the old
        // fallback value during the hand-off.
        autoPlayFallback.value = false
        onAutoPlay(info)
    }
}

/**
 * Draws the screen from the latest uiState; user actions go back to the view model as events, and
 * playback leaves only through onStartPlayback or onAutoPlay, each given a StreamPlaybackInfo.
 */
@Composable
private fun StreamScreenContent(
    viewModel: StreamScreenViewModel,
    onBack: () -> Unit,
    onStartPlayback: (Any?) -> Unit,
    onAutoPlay: (Any?) -> Unit,
) {
    // Delegated state: every read of state below sees the latest collected value, and each new
    // emission recomposes this function.
    val state by viewModel.uiState.collectAsState()
    // Remembered so the first stream row and the focus effect at the end share one requester.
    val listFocus = remember { FocusRequester() }
    val context = LocalContext.current
    // Tied to this composition, so a preference read still pending when the screen leaves is
    // cancelled.
    val scope = rememberCoroutineScope()
    // The stream waiting in the player picker, while the preference is "ask every time".
    var pickerInfo by remember { mutableStateOf<StreamPlaybackInfo?>(null) }

    // Back first leaves a running direct auto-play; a second Back leaves the screen.
    BackHandler {
        if (state.showDirectAutoPlayOverlay) viewModel.emit(BackPressEvent.INSTANCE) else onBack()
    }

    // A stream picked by auto-play (or the reused last link) starts once, then the pick is consumed.
    LaunchedEffect(state.autoPlayPlaybackInfo, state.autoPlayStream) {
        // Ready playback info wins; otherwise the picked Stream is converted. Example: info null
        // and a stream set gives toPlaybackInfo(stream); both null gives null and nothing starts.
        val info = state.autoPlayPlaybackInfo ?: state.autoPlayStream?.let { viewModel.toPlaybackInfo(it) }
        // A null URL is skipped without consuming the pick; the effect runs again only when one of
        // its two keys changes.
        if (info?.url != null) {
            viewModel.saveLastStream(info)
            onAutoPlay(info)
            viewModel.emit(AutoPlayConsumedEvent.INSTANCE)
        }
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Column(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp)) {
            Text(viewModel.contentName ?: viewModel.title, fontSize = 28.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Joins the episode code and episode title with a middle dot, dropping whichever is
            // missing. Example: season 2, episode 5, title "Pilot" gives "S2E5 · Pilot"; neither
            // gives an empty string.
            val episodeLine = listOfNotNull(
                if (viewModel.season != null && viewModel.episode != null) "S${viewModel.season}E${viewModel.episode}" else null,
                viewModel.episodeTitle
            ).joinToString(" · ")
            // With no season, episode or episode title there is no second line.
            if (episodeLine.isNotEmpty()) {
                Text(episodeLine, fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Spacer(Modifier.height(16.dp))
            // A chip only sends OnAddonFilterSelected; the list below follows
            // state.filteredStreams, not the chip.
            AddonChips(state.availableAddons, state.selectedAddonFilter, state.addonFetchStates) { name ->
                viewModel.emit(OnAddonFilterSelected(name))
            }
            Spacer(Modifier.height(16.dp))
            // Order matters: an error hides everything else, and the searching text shows only
            // while no stream has arrived, so streams from faster addons are listed while others
            // still load.
            when {
                state.error != null -> Column {
                    Text(state.error.orEmpty(), color = MaterialTheme.colorScheme.error)
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = { viewModel.emit(RetryEvent.INSTANCE) }) { Text(stringResource(R.string.action_retry)) }
                }
                state.isLoading && state.filteredStreams.isEmpty() -> Text(stringResource(R.string.stream_finding_source))
                // Loading has ended with nothing to list, which also covers a filter whose addon
                // matched no stream.
                state.filteredStreams.isEmpty() -> NoStreamsMessage()
                else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Only the first row carries listFocus; with an empty list no node holds it,
                    // which is why the focus effect at the end checks the list first.
                    itemsIndexed(state.filteredStreams) { index, stream ->
                        StreamRow(
                            stream,
                            if (index == 0) Modifier.focusRequester(listFocus) else Modifier
                        ) {
                            // Saved before the preference is read, so the stream is stored even
                            // when the picker is then dismissed.
                            val info = viewModel.toPlaybackInfo(stream)
                            viewModel.saveLastStream(info)
                            // The player preference picks the player: the app's own, an external app, or ask.
                            scope.launch {
                                // first() reads the settings once rather than observing them, so a
                                // changed preference applies from the next click.
                                when (viewModel.playerSettingsDataStore.playerSettings.first().playerPreference) {
                                    PlayerPreference.EXTERNAL -> playInExternalPlayer(context, info, onStartPlayback)
                                    // Setting pickerInfo recomposes the screen, which then opens
                                    // the picker; any other preference value goes to
                                    // onStartPlayback.
                                    PlayerPreference.ASK_EVERY_TIME -> pickerInfo = info
                                    else -> onStartPlayback(info)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Drawn after the column inside the Box, so it covers the screen in 80% opaque black while
        // a direct auto-play runs.
        if (state.showDirectAutoPlayOverlay) {
            Column(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Without a message from the view model, the generic finding-source text is shown.
                Text(state.directAutoPlayMessage ?: stringResource(R.string.stream_finding_source), fontSize = 20.sp)
                Spacer(Modifier.height(16.dp))
                // Sends the same BackPressEvent as the Back key while the overlay is shown.
                Button(onClick = { viewModel.emit(BackPressEvent.INSTANCE) }) { Text(stringResource(R.string.play_manually)) }
            }
        }
    }

    // Each of the three callbacks clears pickerInfo first, so the dialog closes however it ends:
    // dismiss does nothing more, the first choice uses the app's player, the second an external
    // app.
    pickerInfo?.let { info ->
        StreamActionsSheet(
            { pickerInfo = null },
            { pickerInfo = null; onStartPlayback(info) },
            { pickerInfo = null; playInExternalPlayer(context, info, onStartPlayback) },
            currentComposer,
            0
        )
    }

    // Focus lands on the first stream once the list shows.
    LaunchedEffect(state.filteredStreams.isNotEmpty(), state.showDirectAutoPlayOverlay) {
        // Keyed on the overlay flag too, so focus returns to the list when the overlay closes;
        // runCatching drops the exception requestFocus throws when no node holds the requester
        // yet.
        if (state.filteredStreams.isNotEmpty() && !state.showDirectAutoPlayOverlay) runCatching { listFocus.requestFocus() }
    }
}

/** What the stream list shows once the search has ended without a stream to show. */
@Composable
fun NoStreamsMessage() {
    Text(stringResource(R.string.stream_no_streams), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * Hands [info] to an external player app (a view intent for its URL as video); the app's own player
 * ([onStartPlayback]) takes it when no app can.
 */
private fun playInExternalPlayer(context: Context, info: StreamPlaybackInfo, onStartPlayback: (Any?) -> Unit) {
    try {
        // Unlike CoroutineRunner.launch, the intent goes out with no chooser and no headers extra.
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(info.url), "video/*").putExtra("title", info.title))
    } catch (e: ActivityNotFoundException) {
        onStartPlayback(info)
    }
}

/** The addon filter: "all" first, then each addon with its fetch state. */
@Composable
private fun AddonChips(
    addons: List<String>,
    selected: String?,
    fetchStates: List<app.ui.content.AddonFetchState>,
    onSelect: (String?) -> Unit,
) {
    // Merges the listed addons with those having a fetch state, keeping first-seen order without
    // duplicates. Example: addons [A, B] and fetch states for B and C give [A, B, C].
    val names = (addons + fetchStates.map { it.addonName }).distinct()
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // The "all" chip passes null, which is also the selected value that highlights it.
            Chip(stringResource(R.string.autoplay_scope_all), selected == null) { onSelect(null) }
        }
        items(names) { name ->
            val status = fetchStates.firstOrNull { it.addonName == name }?.status
            // The status comes from the first fetch state with that name; an addon with none shows
            // its bare name. Example: C loading reads "C …", A failing reads "A !".
            val label = when (status) {
                AddonFetchStatus.LOADING -> "$name …"
                AddonFetchStatus.ERROR -> "$name !"
                else -> name
            }
            // Selection compares the bare name, so the highlight holds while the label changes
            // with the fetch status.
            Chip(label, selected == name) { onSelect(name) }
        }
    }
}

/**
 * A clickable chip whose text turns primary when selected; otherwise Color.Unspecified leaves the
 * colour to Text's defaults.
 */
@Composable
private fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified
        )
    }
}

/** One stream: its name, title/description, addon and badges. */
@Composable
private fun StreamRow(stream: Stream, modifier: Modifier, onClick: () -> Unit) {
    // The whole row is one clickable Surface, so selecting it anywhere runs onClick.
    Surface(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name the space the badge leaves, so a long name is cut with
                // an ellipsis after two lines instead of pushing the badge out.
                Text(stream.getDisplayName(), fontSize = 18.sp, maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                // The first matching type wins: torrent, then external, then YouTube, so a stream
                // reporting several types shows one badge.
                val badge = when {
                    stream.isTorrent() -> stringResource(R.string.stream_type_torrent)
                    stream.isExternal() -> stringResource(R.string.stream_type_external)
                    stream.isYouTube() -> stringResource(R.string.stream_type_youtube)
                    else -> null
                }
                if (badge != null) Text(badge, fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
            }
            // The description line is left out when getDisplayDescription returns null.
            stream.getDisplayDescription()?.let {
                Text(it, fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text(stream.addonName, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
