/*
 * Renders a TV "continue watching" row of focusable cards, plus an options dialog for one item.
 * ContinueWatchingRow keeps one FocusRequester per item and tracks the last focused index. It uses
 * these to restore focus when the row is re-entered, to honour an external initial index, and to
 * refocus a neighbour after a removal. Each card builds its badge, artwork, title and episode
 * label from either a progress entry or series episode details, and makes a sized, optionally
 * blurred Coil request. Holding the select key on a card stores that item in the row's optionsItem
 * state, which shows the dialog; each dialog action clears that state before calling back up.
 */
@file:JvmName("ContinueWatchingComponents")
package app.ui.content

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.home.ContinueWatchingItem
import app.home.ContinueWatchingItem2
import app.home.EpisodeDetails
import app.home.SeriesWatchItem
import app.util.BlurTransformation
import app.util.formatEpisodeTitle
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.WatchProgress
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens

/**
 * Rounded corners shared by the card outline and its focus border, so the two line up.
 */
val cardShape = RoundedCornerShape(12.dp)
val topRoundedShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
val smallShape = RoundedCornerShape(4.dp)
/**
 * Badge colours for new releases; statusColor below checks new season before new episode.
 */
val newEpisodeColor = Color(0xFF1D4ED8)
val newSeasonColor = Color(0xFFB45309)

@Composable
fun ContinueWatchingCard(
    item: ContinueWatchingItem2,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    modifier: Modifier,
    cardWidth: Dp = 288.dp,
    cardHeight: Dp = 162.dp,
    blurUnwatchedEpisodes: Boolean,
) {
    // Set when a long press opened the options, so the click that follows the key release is swallowed
    var longPressTriggered by remember { mutableStateOf(false) }
    // Only a ContinueWatchingItem supplies progress and only a SeriesWatchItem supplies
    // episodeDetails; later code branches on which of the two is non-null.
    val progress: WatchProgress? = remember(item) { (item as? ContinueWatchingItem)?.progress }
    val episodeDetails: EpisodeDetails? = remember(item) { (item as? SeriesWatchItem)?.details }
    // Prefers the progress entry's own display string; otherwise builds one from the details, e.g.
    // season 2, episode 5 gives "S2E5", and null when neither exists.
    val episodeLabel = remember(progress, episodeDetails) {
        progress?.episodeDisplayString
            ?: episodeDetails?.let { details -> "S${details.season}E${details.episode}" }
    }
    // An empty argument is passed when there is no air date, but statusText only picks this string
    // when airDate is non-null.
    val airsOnText = stringResource(R.string.cw_airs_date, episodeDetails?.airDate ?: "")
    val upcomingText = stringResource(R.string.cw_upcoming)
    val nextUpText = stringResource(R.string.cw_next_up)
    val newEpisodeText = stringResource(R.string.cw_new_episode)
    val newSeasonText = stringResource(R.string.cw_new_season)
    val resumeText = stringResource(R.string.cw_resume)
    val percentWatchedText = stringResource(R.string.cw_percent_watched)
    val hoursMinLeftText = stringResource(R.string.cw_hours_min_left)
    val minLeftText = stringResource(R.string.cw_min_left)
    // Items without details get no status. New releases win first, choosing season over episode.
    // Unaired episodes show their air date if known, otherwise the upcoming text. Everything else
    // is next up.
    val statusText = when {
        episodeDetails == null -> null
        episodeDetails.isNewRelease -> if (episodeDetails.isNewSeason) newSeasonText else newEpisodeText
        !episodeDetails.hasAired -> if (episodeDetails.airDate != null) airsOnText else upcomingText
        else -> nextUpText
    }
    // Only progress items get a progress label, recomputed when position, duration or percentage
    // change.
    val progressText = if (progress != null) {
        remember(progress.position, progress.duration, progress.progressPercent) {
            progressLabel(progress, resumeText, percentWatchedText, hoursMinLeftText, minLeftText)
        }
    } else {
        null
    }
    // The badge shows progress first, then status, and falls back to the next-up text if neither
    // is available.
    val badgeText = remember(progressText, statusText, nextUpText) {
        progressText ?: statusText ?: nextUpText
    }
    // Series items have no progress, so their bar fraction stays 0.
    val progressFraction = remember(progress) { progress?.progressPercentage ?: 0f }
    // Unaired episodes try backdrop and poster before the thumbnail, then the progress art. Aired
    // episodes try the thumbnail first. Other items use their own thumbnail, then the progress
    // backdrop and poster.
    val imageUrl = remember(episodeDetails, progress, item) {
        when {
            episodeDetails != null && !episodeDetails.hasAired -> firstNonBlank(
                episodeDetails.backdrop,
                episodeDetails.poster,
                episodeDetails.thumbnail,
                progress?.backdrop,
                progress?.poster,
            )
            episodeDetails != null -> firstNonBlank(
                episodeDetails.thumbnail,
                episodeDetails.backdrop,
                episodeDetails.poster,
            )
            else -> firstNonBlank(
                (item as? ContinueWatchingItem)?.thumbnail,
                progress?.backdrop,
                progress?.poster,
            )
        }
    }
    // Falls back to an empty title when neither source has a name.
    val title = remember(progress, episodeDetails) {
        progress?.name ?: episodeDetails?.name ?: ""
    }
    val context: Context = LocalContext.current
    // Null when there is no air date, which leaves unaired episodes without a title fallback
    // below.
    val airsOnDateText = episodeDetails?.airDate?.let { stringResource(R.string.cw_airs_date, it) }
    // Progress items and aired episodes show only a formatted episode title; an unaired episode
    // without one shows its air date instead.
    val episodeTitleText = remember(progress, episodeDetails, context, airsOnDateText) {
        when {
            progress != null -> progress.episodeTitle?.let { formatEpisodeTitle(context, it) }
            episodeDetails != null && !episodeDetails.hasAired ->
                episodeDetails.episodeTitle?.let { formatEpisodeTitle(context, it) } ?: airsOnDateText
            episodeDetails != null -> episodeDetails.episodeTitle?.let { formatEpisodeTitle(context, it) }
            else -> null
        }
    }
    val density = LocalDensity.current
    // Pixel sizes feed both the Coil size and the cache key; e.g. 288dp by 162dp at density 2.0
    // gives 576 by 324 px.
    val widthPx = remember(cardWidth, density) { with(density) { cardWidth.roundToPx() } }
    val heightPx = remember(cardHeight, density) { with(density) { cardHeight.roundToPx() } }
    // The blur setting affects only series items, never progress items.
    val shouldBlur = blurUnwatchedEpisodes && episodeDetails != null
    // The memory cache key includes URL, size and blur flag so blurred and sharp bitmaps, or
    // different sizes, never share an entry, e.g. "url_576x324_blurtrue".
    val imageRequest = remember(imageUrl, widthPx, heightPx, shouldBlur) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(false)
            .memoryCacheKey("${imageUrl}_${widthPx}x${heightPx}_blur$shouldBlur")
            .size(widthPx, heightPx)
            .apply { if (shouldBlur) transformations(BlurTransformation()) }
            .build()
    }
    val accentColor = ColorTokens.primary
    // New season beats new release; otherwise the accent colour at 80% alpha.
    val statusColor = remember(accentColor, episodeDetails) {
        when {
            episodeDetails?.isNewSeason == true -> newSeasonColor
            episodeDetails?.isNewRelease == true -> newEpisodeColor
            else -> accentColor.copy(alpha = 0.8f)
        }
    }
    val placeholderColor = ColorTokens.cardBackground
    // Remembered so the painter is not reallocated on every recomposition.
    val placeholderPainter = remember(placeholderColor) { ColorPainter(placeholderColor) }

    Card(
        onClick = {
            if (longPressTriggered) {
                // Clearing the flag here lets the next ordinary click through.
                longPressTriggered = false
            } else {
                onClick()
            }
        },
        modifier = modifier
            .width(cardWidth)
            .onPreviewKeyEvent { event ->
                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                // Android sets isLongPress on the repeated KeyDown of a held key. Consuming that
                // event and setting the flag means the click the card fires on release is
                // swallowed in onClick above.
                if (isSelectKey && event.type == KeyEventType.KeyDown && event.nativeKeyEvent.isLongPress) {
                    longPressTriggered = true
                    onLongPress()
                    true
                } else {
                    // Any other key is left to the card's normal handling.
                    false
                }
            },
        shape = CardDefaults.shape(shape = cardShape),
        colors = CardDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
        ),
        border = CardDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusBorder),
                shape = cardShape,
            ),
        ),
        scale = CardDefaults.scale(focusedScale = 1f),
    ) {
        // Hands every derived value to the layout, which holds no state of its own.
        ContinueWatchingCardContent(
            cardHeight = cardHeight,
            imageUrl = imageUrl,
            imageRequest = imageRequest,
            title = title,
            placeholder = placeholderPainter,
            accentColor = accentColor,
            statusColor = statusColor,
            progress = progress,
            episodeLabel = episodeLabel,
            episodeTitle = episodeTitleText,
            badgeText = badgeText,
            progressFraction = progressFraction,
        )
    }
}

/**
 * Shows an options dialog titled after the item's name, with the actions supplied by
 * ContinueWatchingOptionsActions. On first composition it asks the FocusRequester passed to those
 * actions for focus. That request is wrapped in runCatching, so a failure, such as the requester
 * not yet being attached, is ignored instead of crashing.
 */
@Composable
fun ItemOptionsDialog(
    item: ContinueWatchingItem2,
    onDismiss: () -> Unit,
    onRemove: () -> Unit,
    onDetails: () -> Unit,
    onShowInfo: () -> Unit,
    showSwapEpisode: Boolean,
    onSwapEpisode: () -> Unit,
) {
    // The two subtypes cover ContinueWatchingItem2, so no else branch is needed.
    val itemTitle = when (item) {
        is ContinueWatchingItem -> item.progress.name
        is SeriesWatchItem -> item.details.name
    }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        runCatching { focusRequester.requestFocus() }
    }

    DialogBodyLambda(onDismiss, itemTitle, stringResource(R.string.cw_dialog_subtitle)) {
        ContinueWatchingOptionsActions(
            item = item,
            focusRequester = focusRequester,
            onDetails = onDetails,
            onShowInfo = onShowInfo,
            showSwapEpisode = showSwapEpisode,
            onSwapEpisode = onSwapEpisode,
            onRemove = onRemove,
        )
    }
}

/**
 * Continue Watching row: a title header above a horizontal list of [ContinueWatchingCard]s,
 * with an options dialog opened by a long press on a card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContinueWatchingRow(
    items: List<ContinueWatchingItem2>,
    onItemClick: (ContinueWatchingItem2) -> Unit,
    onItemDetails: (ContinueWatchingItem2) -> Unit,
    onRemoveItem: (ContinueWatchingItem2) -> Unit,
    onShowInfo: (ContinueWatchingItem2) -> Unit,
    showSwapEpisode: Boolean,
    onSwapEpisode: (ContinueWatchingItem2) -> Unit,
    modifier: Modifier = Modifier,
    initialFocusedIndex: Int,
    onItemFocused: (Int) -> Unit,
    blurUnwatchedEpisodes: Boolean,
) {
    // An empty list renders nothing and returns before any state is remembered, so that state
    // starts fresh once items come back.
    if (items.isEmpty()) return

    // One requester per position, rebuilt whenever the item count changes so indices always match
    // items.
    val focusRequesters = remember(items.size) { List(items.size) { FocusRequester() } }
    // -1 means no card has been focused yet.
    var lastFocusedIndex by remember { mutableIntStateOf(-1) }
    // The index focus was last requested for in code; it stops the initial-focus effect repeating
    // a request already made.
    var requestedFocusIndex by remember { mutableIntStateOf(-1) }
    var focusIndexAfterRemoval by remember { mutableStateOf<Int?>(null) }
    // The removal effect compares against this to know when the list has actually shrunk.
    var sizeBeforeRemoval by remember { mutableIntStateOf(-1) }
    // Non-null while the options dialog is open for that item.
    var optionsItem by remember { mutableStateOf<ContinueWatchingItem2?>(null) }
    val listState = rememberLazyListState()

    LaunchedEffect(initialFocusedIndex) {
        // Out-of-range indices are ignored, e.g. 3 with only two items, as is an index already
        // requested.
        if (initialFocusedIndex !in items.indices || initialFocusedIndex == requestedFocusIndex) {
            return@LaunchedEffect
        }
        requestedFocusIndex = initialFocusedIndex
        runCatching { focusRequesters[initialFocusedIndex].requestFocus() }
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 48.dp, end = 48.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.continue_watching),
                color = ColorTokens.textPrimary,
                style = MaterialTheme.typography.headlineMedium,
            )
        }

        // Focus returns to the last focused card, or to the first one if none is known
        val restoreTarget = remember(lastFocusedIndex, focusRequesters.size) {
            // A remembered index beyond the current list, e.g. 5 after shrinking to 3 items, falls
            // back to card 0; Default covers an empty requester list.
            focusRequesters.getOrNull(
                if (lastFocusedIndex >= 0 && lastFocusedIndex < focusRequesters.size) lastFocusedIndex else 0
            ) ?: FocusRequester.Default
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .focusRestorer(restoreTarget),
            state = listState,
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Binds each card to the requester at its index and records focus so restoreTarget and
            // the caller stay in sync.
            itemsIndexed(items) { index, item ->
                ContinueWatchingCard(
                    item = item,
                    onClick = { onItemClick(item) },
                    onLongPress = { optionsItem = item },
                    modifier = Modifier
                        .focusRequester(focusRequesters[index])
                        .onFocusChanged { state ->
                            if (state.isFocused) {
                                lastFocusedIndex = index
                                onItemFocused(index)
                            }
                        },
                    blurUnwatchedEpisodes = blurUnwatchedEpisodes,
                )
            }
        }
    }

    val selected = optionsItem
    if (selected != null) {
        // Each action closes the dialog first. Remove records where focus should land: removing
        // index 2 of 5 stores 2 and size 5. If the item is no longer in the list, the last focused
        // index is used instead.
        ItemOptionsDialog(
            item = selected,
            onDismiss = { optionsItem = null },
            onRemove = {
                val removedIndex = items.indexOf(selected)
                focusIndexAfterRemoval = if (removedIndex >= 0) removedIndex else lastFocusedIndex
                sizeBeforeRemoval = items.size
                optionsItem = null
                onRemoveItem(selected)
            },
            onDetails = {
                optionsItem = null
                onItemDetails(selected)
            },
            onShowInfo = {
                optionsItem = null
                onShowInfo(selected)
            },
            showSwapEpisode = showSwapEpisode,
            onSwapEpisode = {
                optionsItem = null
                onSwapEpisode(selected)
            },
        )
    }

    // After a removal, move focus to the card that took the removed one's place
    LaunchedEffect(items.size, focusIndexAfterRemoval) {
        // Runs when either the size or the pending index changes; with nothing pending it does
        // nothing.
        val removedIndex = focusIndexAfterRemoval ?: return@LaunchedEffect
        // Wait until the list has actually shrunk before moving focus.
        if (items.size >= sizeBeforeRemoval) return@LaunchedEffect
        // Guards against an empty requester list before coerceIn, whose range would otherwise be
        // invalid.
        if (focusRequesters.isEmpty()) return@LaunchedEffect
        // Clamps so removing the last card focuses the new last one, e.g. index 4 in a list now of
        // 4 becomes 3.
        val target = removedIndex.coerceIn(0, focusRequesters.lastIndex)
        // Recording the target makes the initial-focus effect skip it if initialFocusedIndex later
        // changes to the same value.
        requestedFocusIndex = target
        runCatching { focusRequesters[target].requestFocus() }
        // Cleared so later size changes do not move focus again.
        focusIndexAfterRemoval = null
    }
}

/**
 * Returns the first candidate with non-whitespace content, trimmed, e.g. (null, "  ", " a.jpg ")
 * gives "a.jpg"; null if all are null or blank.
 */
fun firstNonBlank(vararg candidates: String?): String? =
    candidates.firstOrNull { !it.isNullOrBlank() }?.trim()
