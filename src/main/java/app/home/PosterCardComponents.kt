/*
 * Draws the catalog rows of a TV home screen and the cards inside them. CatalogRowSection lays out
 * one LazyRow per HeroCarouselRow and keeps that row's scroll state and load-more bookkeeping in
 * shared maps inside rowsState. It scrolls to a pending focus index, asks for another page when
 * the last item becomes visible, and enqueues image requests for the visible cards. Each entry
 * becomes either a ContinueWatchingPosterCard or a PosterCard. PosterCard turns focus and
 * selection into callbacks and decides whether the card expands and plays a trailer.
 * PosterCardContent then draws the image, trailer, logo or title, watched badge and focus border,
 * using the same "url_WxH" memory cache key format as the row's prefetch.
 */
package app.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.tv.material3.Border
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.components.ContinueWatchingCard
import app.components.PosterPlaceholder
import app.ui.content.TrailerPlayer
import app.playback.LocalTrailerPlaybackSuppressed
import app.theme.AppColors as ColorTokens
import coil.compose.AsyncImage
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.skrcatelog.app.R
import kotlinx.coroutines.flow.distinctUntilChanged

/** When true, poster images are only shown if they are already in the memory cache. */
val LocalPlayerActive = staticCompositionLocalOf { false }

/**
 * Content renderer — houses the poster image, trailer, logo/title overlay, watched badge and focus ring.
 * Separated from PosterCard so the wrapper can hold the focus bookkeeping.
 */
@Composable
fun PosterCardContent(
    item: MetaItem,
    isLandscape: Boolean,
    showTitle: Boolean,
    cornerRadius: Dp,
    baseWidth: Dp,
    height: Dp,
    useModern: Boolean,
    isExpanded: Boolean,
    playTrailer: Boolean,
    trailerMuted: Boolean,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    isWatched: Boolean,
    focusRequester: FocusRequester,
    onFocused: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onOptionsKey: () -> Unit,
    onTrailerEnded: () -> Unit,
    modifier: Modifier,
) {
    // Sizes depend on density, so every pixel value below is remembered against density as well as
    // its Dp input.
    val detail = item.detail
    val cornerShape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }
    val context = LocalContext.current
    val density = LocalDensity.current

    // The expanded width is 16:9 of the card height, so a 180dp-tall card grows to 320dp.
    val expandedWidth = height * (16f / 9f)
    // Only modern cards expand. For others the target is always baseWidth, whatever isExpanded
    // says.
    val targetWidth = if (useModern && isExpanded) expandedWidth else baseWidth
    // Both branches produce a State<Dp>, so the Column below reads animatedWidth.value the same
    // way in either case. Modern cards animate between baseWidth and expandedWidth.
    val animatedWidth = if (useModern) {
        animateDpAsState(
            targetValue = targetWidth,
            label = "modernCardWidth"
        )
    } else {
        // Non-modern cards skip the animation and jump straight to the current baseWidth.
        rememberUpdatedState(baseWidth)
    }

    // The logo URL is kept per item id and starts from preferredLogo. Elvis only replaces null, so
    // a blank preferredLogo survives this line and is corrected below.
    val logoUrlState = remember(item.id) { mutableStateOf(detail.preferredLogo ?: detail.logo) }
    // If the held value is null or blank and detail.logo has text, it is swapped in during
    // composition. That triggers one further recomposition with the fallback.
    if (logoUrlState.value.isNullOrBlank() && !detail.logo.isNullOrBlank()) {
        logoUrlState.value = detail.logo
    }
    val logoUrl = logoUrlState.value

    // Follows the same rule as the logo: start from preferredBackdrop, and fall back to backdrop
    // when the held value is empty.
    val backdropUrlState = remember(item.id) { mutableStateOf(detail.preferredBackdrop ?: detail.backdrop) }
    if (backdropUrlState.value.isNullOrBlank() && !detail.backdrop.isNullOrBlank()) {
        backdropUrlState.value = detail.backdrop
    }

    // The wide overlay look, with backdrop image and logo, is used only by a modern card that is
    // currently expanded.
    val showWideOverlayContent = useModern && isExpanded

    // Image choice: an expanded modern card uses backdrop, then item poster, then detail poster. A
    // landscape card uses the held backdrop, then detail poster. Otherwise it uses item poster,
    // then detail poster, then backdrop.
    val displayUrl: String?
    if (showWideOverlayContent) {
        displayUrl = detail.backdrop ?: item.poster ?: detail.poster
    } else {
        if (isLandscape) {
            displayUrl = backdropUrlState.value ?: detail.poster
        } else {
            displayUrl = item.poster ?: detail.poster ?: detail.backdrop
        }
    }

    // Modern cards size their images for the widest (expanded) state.
    val effectiveBaseWidth = if (useModern) baseWidth.coerceAtLeast(expandedWidth) else baseWidth
    // Example: a modern card 120dp wide and 180dp tall is sized at 320dp. At density 2 that is a
    // 640px source width.
    val cachedPosterSourceSizePx = remember(density, effectiveBaseWidth) {
        with(density) { effectiveBaseWidth.roundToPx() }
    }
    // The height in pixels, used together with the width for both the request size and the cache
    // key.
    val cachedPosterHeightPx = remember(density, height) {
        with(density) { height.roundToPx() }
    }
    // The request exists only when there is a URL. The memory cache key includes the pixel size,
    // so the same URL shown at two card sizes is cached as two entries.
    val cachedPosterRequest = remember(context, displayUrl, cachedPosterSourceSizePx, cachedPosterHeightPx) {
        displayUrl?.let { url ->
            ImageRequest.Builder(context)
                .data(url)
                .crossfade(false)
                .memoryCacheKey("${url}_${cachedPosterSourceSizePx}x${cachedPosterHeightPx}")
                .size(cachedPosterSourceSizePx, cachedPosterHeightPx)
                .build()
        }
    }
    // The logo area is 34% of the card height and 62% of the (effective) width. For a 320dp width
    // that gives 198.4dp before rounding to pixels.
    val logoHeight = height * 0.34f
    val logoTargetWidthPx = remember(density, effectiveBaseWidth) {
        with(density) { (effectiveBaseWidth * 0.62f).roundToPx() }
    }
    val logoTargetHeightPx = remember(density, logoHeight) {
        with(density) { logoHeight.roundToPx() }
    }
    // Unlike the poster, the logo fades in. It is keyed by its own size so it does not share a
    // cache entry with a full-size image of the same URL.
    val cachedLogoRequest = remember(context, logoUrl, logoTargetWidthPx, logoTargetHeightPx) {
        logoUrl?.let { url ->
            ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .memoryCacheKey("${url}_${logoTargetWidthPx}x${logoTargetHeightPx}")
                .size(logoTargetWidthPx, logoTargetHeightPx)
                .build()
        }
    }

    // Reset whenever the logo URL changes. It is set by the logo AsyncImage's onError, which
    // switches the overlay to the text title.
    var logoLoadFailed by remember(logoUrl) { mutableStateOf(false) }
    // A trailer runs only when playback is requested and a non-blank URL is present. PosterCard
    // passes a null URL otherwise.
    val trailerEnabled = playTrailer && !trailerUrl.isNullOrBlank()
    val playerActive = LocalPlayerActive.current
    // Rebuilt in the same format as the request's memoryCacheKey, so the lookup below finds
    // exactly the entry that request would fill.
    val cachedPosterKey = "${displayUrl}_${cachedPosterSourceSizePx}x${cachedPosterHeightPx}"
    // The cache is checked only when cachedPosterRequest changes, not on every recomposition.
    val isCachedPosterAvailable = remember(cachedPosterRequest) {
        context.imageLoader.memoryCache?.get(MemoryCache.Key(cachedPosterKey)) != null
    }
    // While the player is active, only posters already in memory are rendered.
    val posterRequest = if (playerActive && !isCachedPosterAvailable) null else cachedPosterRequest
    val showPoster = !displayUrl.isNullOrBlank() && posterRequest != null
    // The logo overlay appears only on landscape or expanded cards, needs a non-blank URL, and
    // must not have failed to load.
    val showLogo = (isLandscape || isExpanded) && !logoUrl.isNullOrBlank() && !logoLoadFailed

    // Local focus flag that drives the border. PosterCard keeps its own copy through
    // onFocusChanged.
    var isFocused by remember { mutableStateOf(false) }
    // Set by a held select key and cleared by the click that follows it, so one physical press
    // never yields both a long press and a click.
    var longPressHandled by remember { mutableStateOf(false) }

    val placeholderColor = ColorTokens.background
    val focusColor = ColorTokens.focusBorder
    val typography = MaterialTheme.typography
    val placeholderPainter = remember(placeholderColor) { ColorPainter(placeholderColor) }
    // A 2dp ring in the focus colour, cut to the same rounded shape as the card.
    val focusBorder = remember(cornerShape, focusColor) {
        Border(border = BorderStroke(2.dp, focusColor), shape = cornerShape)
    }
    val titleStyle = remember(typography.titleMedium) {
        typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    }
    // Used with indication = null below, so no ripple is drawn. Focus is shown only by the border.
    val interactionSource = remember { MutableInteractionSource() }

    // The Column takes the animated width. The image box fills it, and the title block sits
    // underneath.
    Column(
        modifier = modifier.width(animatedWidth.value),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When unfocused, a 0dp transparent stroke keeps the border modifier in place with nothing
        // visible.
        val borderStroke = if (isFocused) focusBorder.border else BorderStroke(0.dp, Color.Transparent)
        // focusRequester and onFocusChanged come before clickable, whose focus target they attach
        // to. clip comes before border and content, so both are cut to the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(height)
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    isFocused = state.isFocused
                    // Every focus change is forwarded, but onFocused fires only on gaining focus.
                    // PosterCard counts those gains.
                    onFocusChanged(state.isFocused)
                    if (state.isFocused) onFocused()
                }
                .onKeyEvent { event ->
                    val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                    // The first KeyDown of a press has repeatCount 0 and returns false, so
                    // clickable handles an ordinary press. Only auto-repeat events from a held key
                    // enter this branch.
                    if (isSelectKey && event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0) {
                        // A held select key counts as a long press, handled once per press.
                        if (!longPressHandled) {
                            // Marked before the callback so later repeats of the same hold are
                            // consumed without firing again.
                            longPressHandled = true
                            // Modern cards route the hold to the options action; other cards route
                            // it to the long-press action.
                            if (useModern) onOptionsKey() else onLongPress()
                        }
                        // All repeat events are consumed, including those after the first, so none
                        // reach other handlers.
                        true
                    } else {
                        // Every other key event is passed on, including the initial press and the
                        // release.
                        false
                    }
                }
                .clip(cornerShape)
                .border(borderStroke.width, borderStroke.brush, cornerShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        // The click that ends a long press is swallowed.
                        if (longPressHandled) {
                            // Releasing a held key still produces a click. This branch drops it
                            // and rearms for the next press.
                            longPressHandled = false
                        } else {
                            onClick()
                        }
                    }
                )
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The gradient goes from transparent at mid-height to 70% black at the bottom. It
                // is drawn after the content, so it covers both the poster and the trailer.
                val imageLayerModifier = remember(showLogo) {
                    if (showLogo) {
                        // Readability gradient under the logo.
                        Modifier
                            .fillMaxSize()
                            .drawWithContent {
                                drawContent()
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        0.5f to Color.Transparent,
                                        1f to Color.Black.copy(alpha = 0.7f)
                                    )
                                )
                            }
                    } else {
                        Modifier.fillMaxSize()
                    }
                }
                // The poster and trailer share this box, so the trailer is stacked on top of the
                // poster and under the gradient.
                Box(modifier = imageLayerModifier) {
                    if (showPoster) {
                        // One flat colour painter serves as loading, error and null-model image,
                        // so the card never shows an empty frame.
                        AsyncImage(
                            model = posterRequest,
                            contentDescription = item.name,
                            modifier = Modifier.fillMaxSize(),
                            placeholder = placeholderPainter,
                            error = placeholderPainter,
                            fallback = placeholderPainter,
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Used when there is no URL, or when the player is active and the poster
                        // is not in memory.
                        PosterPlaceholder(null)
                    }

                    // Trailer Video
                    if (trailerEnabled) {
                        // The player is only composed while trailerEnabled. Starting and stopping
                        // are driven by its presence, so isPlaying is fixed to true.
                        TrailerPlayer(
                            trailerUrl = trailerUrl,
                            audioUrl = trailerAudioUrl,
                            isPlaying = true,
                            onEnded = onTrailerEnded,
                            muted = trailerMuted,
                            cropToFill = true,
                            scale = 1.35f,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                // The logo and title overlays sit outside the gradient box, so they are drawn
                // above the darkened area.
                if (showLogo) {
                    // The logo is anchored bottom-left at 62% width and logo height. If it fails
                    // to load, the next composition shows the text title in its place.
                    AsyncImage(
                        model = cachedLogoRequest,
                        contentDescription = item.name,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth(0.62f)
                            .height(logoHeight)
                            .padding(start = 10.dp, end = 10.dp, bottom = 8.dp),
                        onError = { logoLoadFailed = true },
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit
                    )
                } else if (isLandscape || isExpanded) {
                    Text(
                        text = item.name,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth(0.62f)
                            .padding(start = 10.dp, end = 10.dp, bottom = 12.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = titleStyle
                    )
                }

                // The watched badge sits top-right with zIndex 2, so it stays above the logo and
                // title layers. A 60% black circle behind the check keeps it visible on bright
                // images.
                if (isWatched) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = stringResource(R.string.episodes_cd_watched),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .zIndex(2f)
                            .size(21.dp)
                            .drawBehind {
                                drawCircle(color = Color.Black.copy(alpha = 0.6f))
                            },
                        tint = Color.White
                    )
                }
            }
        }

        // The name and release line below the card are dropped while the card is expanded, because
        // the overlay already carries the title.
        if (showTitle && !isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    color = ColorTokens.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                // A blank release string is treated like null, so neither its spacer nor its text
                // line is added.
                val releaseInfo = item.releaseInfo?.takeIf { it.isNotBlank() }
                if (releaseInfo != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = releaseInfo,
                        color = ColorTokens.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Adapts a catalog row entry to PosterCardContent. It works out expansion and trailer playback
 * from the selection and trailer settings, picks sizes, and turns focus gains into a fixed
 * sequence of callbacks.
 */
@Composable
fun PosterCard(
    item: MetaItem,
    entry: PosterRowEntry,
    focusRequester: FocusRequester,
    isLandscape: Boolean,
    showTitle: Boolean,
    cornerRadius: Dp,
    posterWidth: Dp,
    posterHeight: Dp,
    landscapeWidth: Dp,
    landscapeHeight: Dp,
    trailerMuted: Boolean,
    useModern: Boolean,
    autoplayTrailer: Boolean,
    trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    isSelected: Boolean,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    isWatched: Boolean,
    onFocused: () -> Unit,
    onItemFocus: (MetaItem) -> Unit,
    onSelectionFocused: () -> Unit,
    onPreloadAdjacentItem: (MetaItem) -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onLongPress: () -> Unit,
    onOptionsKey: () -> Unit,
    onExpandedFocusKeyChange: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusKey = entry.focusKey
    // Both values are keyed on focusKey, so if the item slot is reused for another entry the count
    // and focus flag start fresh.
    var focusRequestCount by remember(focusKey) { mutableStateOf(0) }
    var isFocused by remember(focusKey) { mutableStateOf(false) }
    // The callbacks are read through updated state, so the effect below calls the latest lambdas
    // without restarting when they change.
    val currentOnFocused by rememberUpdatedState(onFocused)
    val currentOnItemFocus by rememberUpdatedState(onItemFocus)
    val currentOnSelectionFocused by rememberUpdatedState(onSelectionFocused)
    val currentOnPreloadAdjacentItem by rememberUpdatedState(onPreloadAdjacentItem)

    // The effect reruns on any change to count, focus or key. On a focus gain the count goes from
    // 0 to 1 while focused, so the four callbacks run once in this order. A focus loss reruns the
    // effect, which then exits early.
    LaunchedEffect(focusRequestCount, isFocused, focusKey) {
        if (!isFocused || focusRequestCount == 0) return@LaunchedEffect
        currentOnFocused()
        currentOnItemFocus(item)
        currentOnSelectionFocused()
        currentOnPreloadAdjacentItem(item)
    }

    // The hero media takes over trailer playback, so the card does not expand for it.
    val heroTrailerActive = autoplayTrailer &&
        trailerPlaybackTarget == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
    // A card expands only while it is the selected one and the hero area is not playing the
    // trailer.
    val isExpanded = isSelected && !heroTrailerActive
    val trailerSuppressed = LocalTrailerPlaybackSuppressed.current
    // The expanded card plays only when autoplay is on, playback is not suppressed through the
    // composition local, the target is the expanded card, and the card is expanded.
    val playExpandedTrailer = autoplayTrailer &&
        !trailerSuppressed &&
        trailerPlaybackTarget == FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD &&
        isExpanded
    // The URLs are nulled when not playing, which also makes trailerEnabled false inside
    // PosterCardContent.
    val expandedTrailerUrl = if (playExpandedTrailer) trailerUrl else null
    val expandedTrailerAudioUrl = if (playExpandedTrailer) trailerAudioUrl else null

    // Recomputed only when the item or one of the four size inputs changes.
    val dimensions = remember(item, isLandscape, posterWidth, posterHeight, landscapeWidth, landscapeHeight) {
        resolvePosterCardDimensions(item, isLandscape, posterWidth, posterHeight, landscapeWidth, landscapeHeight)
    }

    // The content reports focus gains and changes back here. Navigation uses the entry's id, type
    // and addon URL. A finished trailer asks the parent to clear the expanded key, which collapses
    // the card.
    PosterCardContent(
        item = item,
        isLandscape = isLandscape,
        showTitle = showTitle,
        cornerRadius = cornerRadius,
        baseWidth = dimensions.width,
        height = dimensions.height,
        useModern = useModern,
        isExpanded = isExpanded,
        playTrailer = playExpandedTrailer,
        trailerMuted = trailerMuted,
        trailerUrl = expandedTrailerUrl,
        trailerAudioUrl = expandedTrailerAudioUrl,
        isWatched = isWatched,
        focusRequester = focusRequester,
        onFocused = { focusRequestCount++ },
        onFocusChanged = { focused -> isFocused = focused },
        onClick = { onNavigateToDetail(entry.item.id, entry.type, entry.addonBaseUrl) },
        onLongPress = onLongPress,
        onOptionsKey = onOptionsKey,
        onTrailerEnded = { onExpandedFocusKeyChange(null) },
        modifier = modifier,
    )
}

/**
 * Wraps ContinueWatchingCard with a focus requester and calls onFocused once per focus gain, using
 * the same counter-and-flag effect as PosterCard.
 */
@Composable
fun ContinueWatchingPosterCard(
    entry: ContinueWatchingEntry,
    focusRequester: FocusRequester,
    width: Dp,
    height: Dp,
    showProgress: Boolean,
    onFocused: () -> Unit,
    onClick: (ContinueWatchingItem) -> Unit,
    onOptions: (ContinueWatchingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val progressItem = entry.item
    // The click and options lambdas are rebuilt only when the progress item changes, so the card
    // gets stable lambdas between recompositions.
    val onCardClick = remember(progressItem) { { onClick(progressItem) } }
    val onCardOptions = remember(progressItem) { { onOptions(progressItem) } }
    // These are not keyed, unlike PosterCard's, so they persist for as long as this composable
    // stays in its slot.
    var focusRequestCount by remember { mutableStateOf(0) }
    var isFocused by remember { mutableStateOf(false) }
    val currentOnFocused by rememberUpdatedState(onFocused)

    // The effect runs after the focus handler updates both values. It does nothing until the first
    // focus gain and nothing while unfocused.
    LaunchedEffect(focusRequestCount, isFocused) {
        if (isFocused && focusRequestCount > 0) {
            currentOnFocused()
        }
    }

    ContinueWatchingCard(
        progressItem,
        onCardClick,
        onCardOptions,
        modifier
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                isFocused = state.isFocused
                // Each gain bumps the counter. That restarts the effect even when isFocused was
                // already true.
                if (state.isFocused) focusRequestCount++
            },
        width,
        height,
        showProgress
    )
}

/**
 * Draws one catalog row: its title, a horizontally scrolling list of cards, paging when the end is
 * reached, scrolling to a requested focus index, and image prefetch for the visible cards.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogRowSection(
    row: HeroCarouselRow,
    isRowFocused: Boolean,
    isRowVisible: Boolean,
    titleBottomPadding: Dp,
    defaultBringIntoViewSpec: BringIntoViewSpec,
    initialScrollIndex: Int,
    rowsState: CatalogRowsState,
    pendingFocusRowKey: String?,
    pendingFocusIndex: Int?,
    focusRequestToken: Int,
    onPendingRowFocusCleared: () -> Unit,
    onRowItemFocused: (String, Int, String) -> Unit,
    isLandscape: Boolean,
    showTitles: Boolean,
    cornerRadius: Dp,
    trailerMuted: Boolean,
    useModern: Boolean,
    autoplayTrailer: Boolean,
    trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    expandedFocusKey: String?,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    posterWidth: Dp,
    posterHeight: Dp,
    landscapeWidth: Dp,
    landscapeHeight: Dp,
    continueWatchingWidth: Dp,
    continueWatchingHeight: Dp,
    showContinueWatchingProgress: Boolean,
    onContinueWatchingClick: (ContinueWatchingItem) -> Unit,
    onContinueWatchingOptions: (ContinueWatchingItem) -> Unit,
    isCatalogItemWatched: (MetaItem) -> Boolean,
    onCatalogItemLongPress: (MetaItem, String) -> Unit,
    onItemFocus: (MetaItem) -> Unit,
    onPreloadAdjacentItem: (MetaItem) -> Unit,
    onCatalogSelectionFocused: (String) -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onLoadMoreCatalog: (String, String, String) -> Unit,
    onBackdropInteraction: () -> Unit,
    onExpandedCatalogFocusKeyChange: (String?) -> Unit,
) {
    // Both maps are keyed by row key and live in rowsState, outside this composable. A row's
    // scroll position and its last paging request outlast the row leaving composition.
    val listStates = rowsState.listStates
    val loadMoreRequests = rowsState.loadMoreRequests

    Column(horizontalAlignment = Alignment.Start) {
        val typography = MaterialTheme.typography
        val rowTitleStyle = remember(typography.titleMedium) {
            typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        }
        // The title is remembered by value. Its 52dp start padding matches the list's content
        // padding, so the title lines up with the first card.
        val title = remember(row.title) { row.title }
        val titleColor = remember { ColorTokens.sectionTitle }
        val titleModifier = remember(titleBottomPadding) { Modifier.padding(start = 52.dp, bottom = titleBottomPadding) }
        Text(
            text = title,
            modifier = titleModifier,
            color = titleColor,
            style = rowTitleStyle
        )

        // The list state is created once per row key at initialScrollIndex. Later values of
        // initialScrollIndex are ignored for a key that already has a state.
        val listState = listStates.getOrPut(row.key) {
            LazyListState(initialScrollIndex, 0, LazyListPrefetchStrategy())
        }
        // The paging collector reads the row through this, so it sees the current row after
        // recompositions without restarting.
        val currentRow by rememberUpdatedState(row)

        val catalogId = row.catalogId
        val addonId = row.addonId
        val catalogType = row.apiType
        // Paging needs skip support, the hasMore flag, and non-blank catalog, addon and type ids.
        // Any missing value means no collector is started.
        val canLoadMore = row.supportsSkip &&
            row.hasMore &&
            !catalogId.isNullOrBlank() &&
            !addonId.isNullOrBlank() &&
            !catalogType.isNullOrBlank()

        // Keyed on the token, so the parent can repeat a request for the same row. Only the row
        // named by pendingFocusRowKey scrolls, and it reports the request as handled afterwards.
        LaunchedEffect(row.key, focusRequestToken) {
            if (pendingFocusRowKey != row.key || pendingFocusIndex == null) return@LaunchedEffect
            listState.scrollToItem(pendingFocusIndex)
            onPendingRowFocusCleared()
        }

        if (canLoadMore) {
            // It watches the pair (last visible index, total count) and triggers when the last
            // item is on screen. Example: with 20 items, seeing index 19 sends one request and
            // records 20. After the page arrives with 40 items, index 39 triggers again.
            LaunchedEffect(row.key, listState, canLoadMore) {
                snapshotFlow {
                    val layoutInfo = listState.layoutInfo
                    (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to layoutInfo.totalItemsCount
                }
                    .distinctUntilChanged()
                    .collect { (lastVisibleIndex, totalCount) ->
                        if (totalCount == 0 || lastVisibleIndex < totalCount - 1) return@collect
                        // The key is read from the latest row for the map lookup. The catalog ids
                        // passed below are the ones captured when the effect started.
                        val key = currentRow.key
                        // One request per list size, so a row is not asked twice for the same page.
                        if (loadMoreRequests[key] == totalCount) return@collect
                        // Recorded before the callback, so a repeated layout pass at the same size
                        // cannot fire a second request.
                        loadMoreRequests[key] = totalCount
                        onLoadMoreCatalog(catalogId, addonId, catalogType)
                    }
            }
        }

        // The 52dp below is both the list's side padding and the leading offset given to the
        // bring-into-view spec.
        val density = LocalDensity.current
        val titleStartPadding = 52.dp
        val context = LocalContext.current
        val imageLoader = context.imageLoader

        // Warms the image cache for the visible cards of a focused or visible row.
        LaunchedEffect(
            row.key,
            isRowFocused,
            isRowVisible,
            row.items.size,
            posterWidth,
            posterHeight,
            landscapeWidth,
            landscapeHeight,
            continueWatchingWidth,
            continueWatchingHeight
        ) {
            // Rows that are neither focused nor visible are skipped. The effect reruns when focus,
            // visibility, item count or any card size changes.
            if (!isRowFocused && !isRowVisible) return@LaunchedEffect
            val cardWidth = if (isLandscape) landscapeWidth else posterWidth
            val cardHeight = if (isLandscape) landscapeHeight else posterHeight
            // The range comes from the list state as it stands when the effect runs. With items 3
            // to 8 on screen, drop(3).take(6) yields those six entries.
            val firstIndex = listState.firstVisibleItemIndex
            val lastIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: firstIndex
            currentRow.items
                .drop(firstIndex)
                .take(lastIndex - firstIndex + 1)
                .forEach { entry ->
                    val isContinueWatching = entry.continueWatching != null
                    // Modern cards size their images for the expanded width, as PosterCardContent does.
                    val widthPx = with(density) {
                        (if (isContinueWatching) continueWatchingWidth else if (useModern) cardWidth.coerceAtLeast(cardHeight * (16f / 9f)) else cardWidth).roundToPx()
                    }
                    val heightPx = with(density) {
                        (if (isContinueWatching) continueWatchingHeight else cardHeight).roundToPx()
                    }
                    // Entries without an image URL are skipped. A card takes the same image as
                    // PosterCardContent unexpanded: landscape the backdrop, else the poster.
                    val detail = entry.item.detail
                    // Continue-watching entries prefetch only item.poster. A blank
                    // preferredBackdrop falls through to backdrop, matching the fallback
                    // PosterCardContent applies.
                    val url = (if (isContinueWatching) entry.item.poster
                        else if (isLandscape) (detail.preferredBackdrop?.takeUnless { it.isBlank() } ?: detail.backdrop) ?: detail.poster
                        else entry.item.poster ?: detail.poster ?: detail.backdrop) ?: return@forEach
                    // The request carries the same size and cache key format as the card's own
                    // request, so a later card lookup can hit this entry. The call queues the load
                    // without waiting for it.
                    imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(url)
                            .memoryCacheKey("${url}_${widthPx}x${heightPx}")
                            .size(widthPx, heightPx)
                            .build()
                    )
                }
        }

        // The spec is built from the default spec and the leading padding in pixels. It is rebuilt
        // only when density or the default spec changes.
        val bringIntoViewSpec = remember(density, defaultBringIntoViewSpec) {
            val leadingPx = with(density) { titleStartPadding.roundToPx() }
            PosterRowBringIntoViewSpec(defaultBringIntoViewSpec, leadingPx)
        }

        // Provided around the LazyRow, so scrolls triggered by focus moving between cards go
        // through this spec instead of the default.
        CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = titleStartPadding)
            ) {
                // Items are keyed by focusKey, so each card's remembered FocusRequester and its
                // keyed focus state follow the entry when items are inserted or reordered.
                itemsIndexed(row.items, key = { _, entry -> entry.focusKey }) { index, entry ->
                    val focusRequester = remember { FocusRequester() }
                    // An entry with continue-watching data gets the progress card. Every other
                    // entry gets a catalog poster card.
                    val continueWatching = entry.continueWatching
                    if (continueWatching != null) {
                        // Focusing a progress card records the row position and reports a backdrop
                        // interaction. It does not touch the expanded key, so any expanded poster
                        // stays as it is.
                        ContinueWatchingPosterCard(
                            entry = continueWatching,
                            focusRequester = focusRequester,
                            width = continueWatchingWidth,
                            height = continueWatchingHeight,
                            showProgress = showContinueWatchingProgress,
                            onFocused = {
                                onRowItemFocused(row.key, index, entry.focusKey)
                                onBackdropInteraction()
                            },
                            onClick = onContinueWatchingClick,
                            onOptions = onContinueWatchingOptions
                        )
                    } else {
                        // A poster is selected when its focusKey equals expandedFocusKey. Its
                        // selection callback records the position, reports the row as focused, and
                        // makes this entry the expanded one. Long press and options key both go to
                        // the same handler.
                        PosterCard(
                            item = entry.item,
                            entry = entry,
                            focusRequester = focusRequester,
                            isLandscape = isLandscape,
                            showTitle = showTitles,
                            cornerRadius = cornerRadius,
                            posterWidth = posterWidth,
                            posterHeight = posterHeight,
                            landscapeWidth = landscapeWidth,
                            landscapeHeight = landscapeHeight,
                            trailerMuted = trailerMuted,
                            useModern = useModern,
                            autoplayTrailer = autoplayTrailer,
                            trailerPlaybackTarget = trailerPlaybackTarget,
                            isSelected = entry.focusKey == expandedFocusKey,
                            trailerUrl = trailerUrl,
                            trailerAudioUrl = trailerAudioUrl,
                            isWatched = isCatalogItemWatched(entry.item),
                            onFocused = onBackdropInteraction,
                            onItemFocus = onItemFocus,
                            onSelectionFocused = {
                                onRowItemFocused(row.key, index, entry.focusKey)
                                onCatalogSelectionFocused(row.key)
                                onExpandedCatalogFocusKeyChange(entry.focusKey)
                            },
                            onPreloadAdjacentItem = {
                                // Preload in the direction the row is being scrolled.
                                val adjacentIndex = if (listState.lastScrolledBackward) index - 1 else index + 1
                                row.items.getOrNull(adjacentIndex)?.let { adjacent ->
                                    onPreloadAdjacentItem(adjacent.item)
                                }
                            },
                            onNavigateToDetail = onNavigateToDetail,
                            onLongPress = { onCatalogItemLongPress(entry.item, row.key) },
                            onOptionsKey = { onCatalogItemLongPress(entry.item, row.key) },
                            onExpandedFocusKeyChange = onExpandedCatalogFocusKeyChange
                        )
                    }
                }
            }
        }
    }
}
