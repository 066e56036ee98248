/*
 * Draws a focusable catalog tile for one MetaPreview. Focus callbacks set isFocused and bump
 * focusGeneration, and both are keys of timed effects: one widens the tile to a 16:9 backdrop
 * after a delay, the other asks for a trailer URL. A held select key marks a long press, so the
 * click that follows is dropped. While expanded, the tile switches to the backdrop image, lays a
 * gradient with a logo or title over it, and shows a metadata block instead of the plain labels.
 */
package app.ui.content

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.LocalAppColors as LocalSysalinColors
import app.theme.AppColors as SysalinColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import kotlinx.coroutines.delay

/**
 * A content tile for catalog rows. When backdrop expansion is enabled, the focused tile widens
 * to a 16:9 backdrop after a delay and shows extra metadata below it.
 */
@Composable
fun PosterCard(
    preview: MetaPreview,
    modifier: Modifier,
    focusRequester: FocusRequester?,
    style: PosterCardStyle,
    showLabels: Boolean,
    backdropExpandEnabled: Boolean,
    backdropExpandDelaySeconds: Int,
    trailerPreviewEnabled: Boolean,
    trailerPreviewMuted: Boolean,
    trailerPreviewUrl: String?,
    trailerPreviewAudioUrl: String?,
    onRequestTrailerPreview: (MetaPreview) -> Unit,
    showTrailerOverlay: Boolean,
    onFocus: (MetaPreview) -> Unit,
    onLongPress: () -> Unit,
    onClick: () -> Unit
) {
    // The shape is remembered per corner radius, so the same instance is shared by the clip, the
    // card shape and the focused border.
    val cardShape = remember(style.cornerRadius) { RoundedCornerShape(style.cornerRadius.dp) }
    // Only POSTER follows the style's dimensions; LANDSCAPE and SQUARE always use fixed sizes.
    val baseWidth = when (preview.posterShape) {
        PosterShape.POSTER -> style.width.dp
        PosterShape.LANDSCAPE -> 260.dp
        PosterShape.SQUARE -> 170.dp
    }
    // Height never changes on expansion; only the width grows, for example LANDSCAPE 148dp becomes
    // about 263dp wide and SQUARE 170dp about 302dp.
    val posterHeight = when (preview.posterShape) {
        PosterShape.POSTER -> style.height.dp
        PosterShape.LANDSCAPE -> 148.dp
        PosterShape.SQUARE -> 170.dp
    }
    // 16:9 width used once the backdrop is expanded
    val expandedWidth = posterHeight * 1.7777778f

    // Mirrors the Compose focus state and is a key of both launched effects, so every change
    // restarts them.
    var isFocused by remember { mutableStateOf(false) }
    // Set on the first auto-repeated select key-down and cleared by the next Card click, so
    // releasing after a long press does not also fire onClick.
    var longPressTriggered by remember { mutableStateOf(false) }
    // Used only as an effect key: incrementing it cancels and restarts the expand timer even when
    // isFocused did not change.
    var focusGeneration by remember { mutableIntStateOf(0) }
    var isBackdropExpanded by remember { mutableStateOf(false) }
    // Keyed on the trailer URL, so a new URL resets the flag and the title overlay shows again
    // until the new video renders a frame.
    var trailerFirstFrameRendered by remember(trailerPreviewUrl) { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusFeaturesEnabled = backdropExpandEnabled || trailerPreviewEnabled
    // A one-element array written inside onFocusChanged without causing recomposition; it detects
    // the false-to-true transition, so onFocus and the generation bump happen once per focus gain
    // rather than on every repeated callback with the same state.
    val lastFocusState = remember { booleanArrayOf(false) }

    // The effect is composed only while enabled, so turning the flag off removes it and cancels
    // any pending delay.
    if (backdropExpandEnabled) {
        // Losing focus collapses at once; gaining focus starts a fresh wait.
        LaunchedEffect(backdropExpandDelaySeconds, isFocused, focusGeneration, preview.id) {
            if (!isFocused) {
                isBackdropExpanded = false
                return@LaunchedEffect
            }
            // The setting is in seconds, so 2 waits 2000 ms and 0 does not wait at all.
            delay(backdropExpandDelaySeconds * 1000L)
            // Checked again after the wait, so a tile that lost focus or sits on a paused screen
            // does not expand.
            if (isFocused && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                isBackdropExpanded = true
            }
        }
    }

    if (trailerPreviewEnabled) {
        // The effect reruns when the item, the focus or the URL changes.
        LaunchedEffect(preview.id, isFocused, trailerPreviewUrl) {
            // A request is sent only while focused with no URL yet; once a URL arrives the rerun
            // finds it non-null and sends nothing more.
            if (
                isFocused && trailerPreviewUrl == null &&
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                onRequestTrailerPreview(preview)
            }
        }
    }

    // The width animation is used only while focused or expanded; other tiles take baseWidth
    // directly, and a disabled feature never animates.
    val cardWidth = when {
        !backdropExpandEnabled -> baseWidth
        isFocused || isBackdropExpanded -> animateDpAsState(
            targetValue = if (isBackdropExpanded) expandedWidth else baseWidth,
            label = "contentCardWidth"
        ).value
        else -> baseWidth
    }

    // Built only while expanded. For example, apiType "movie", genres [Drama], releaseInfo
    // "2014-2016" and rating 8.56 give "Movie", "Drama", "2014", "8.6". The type token is always
    // added, so the list is never empty here.
    val metaTokens: List<String> = if (isBackdropExpanded) {
        remember(preview.type, preview.genres, preview.releaseInfo, preview.imdbRating) {
            buildList {
                add(preview.apiType.replaceFirstChar { it.uppercase() })
                preview.genres.firstOrNull()?.let { add(it) }
                preview.releaseInfo?.let { yearRegex.find(it)?.value }?.let { add(it) }
                preview.imdbRating?.let { add(String.format("%.1f", it)) }
            }
        }
    } else {
        emptyList()
    }

    Column(
        modifier = modifier.width(cardWidth),
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        // Request images large enough for the expanded backdrop so expansion needs no reload
        val requestWidth = if (backdropExpandEnabled) maxOf(baseWidth, expandedWidth) else baseWidth
        // Dp is rounded to whole pixels per density, so the request size follows the screen
        // density.
        val requestWidthPx = remember(requestWidth, density) { with(density) { requestWidth.roundToPx() } }
        val requestHeightPx = remember(posterHeight, density) { with(density) { posterHeight.roundToPx() } }

        // The backdrop is used only while expanded and falls back to the poster when there is
        // none.
        val posterImageUrl = if (backdropExpandEnabled && isBackdropExpanded) {
            preview.backdropUrl ?: preview.poster
        } else {
            preview.poster
        }
        // The cache key combines URL and pixel size, so one URL requested at different sizes is
        // cached separately; crossfade 0 makes the image appear without a fade.
        val imageRequest = remember(posterImageUrl, requestWidthPx, requestHeightPx) {
            ImageRequest.Builder(context)
                .data(posterImageUrl)
                .crossfade(0)
                .memoryCacheKey("${posterImageUrl}_${requestWidthPx}x$requestHeightPx")
                .size(requestWidthPx, requestHeightPx)
                .build()
        }

        // Logo requests use a fixed 48dp height, the same height the overlay logo is drawn at.
        val logoHeightPx = remember(density) { with(density) { 48.dp.roundToPx() } }
        val logoRequest = remember(preview.logo, requestWidthPx, logoHeightPx) {
            preview.logo?.let { logo ->
                ImageRequest.Builder(context)
                    .data(logo)
                    .crossfade(0)
                    .memoryCacheKey("${logo}_${requestWidthPx}x$logoHeightPx")
                    .size(requestWidthPx, logoHeightPx)
                    .build()
            }
        }
        // Keyed on the logo URL, so a new logo gets another try after an earlier load error.
        var logoLoadFailed by remember(preview.logo) { mutableStateOf(false) }
        val logo = preview.logo
        // Blank logo strings count as no logo, and the title text is shown instead.
        val showLogo = logo != null && !logo.isBlank() && !logoLoadFailed

        val placeholderColor = SysalinColors.CardBackground
        val placeholderPainter = remember(placeholderColor) { ColorPainter(placeholderColor) }

        val cardModifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                val nowFocused = focusState.isFocused
                // Only a transition into focus counts as a new focus.
                if (nowFocused && !lastFocusState[0]) {
                    focusGeneration++
                    onFocus(preview)
                }
                lastFocusState[0] = nowFocused
                isFocused = nowFocused
                // Collapses on focus loss right away, without waiting for the expand effect to
                // rerun.
                if (!nowFocused && focusFeaturesEnabled) {
                    isBackdropExpanded = false
                }
            }
            .onPreviewKeyEvent { event ->
                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                // The first key-down has repeatCount 0 and passes through to the Card as a normal
                // press; only auto-repeats from a held key are handled here. Every repeat is
                // consumed, but the long-press actions run once per hold.
                if (isSelectKey && event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0) {
                    if (!longPressTriggered) {
                        longPressTriggered = true
                        // restart the expand delay while the card stays focused
                        if (backdropExpandEnabled && isFocused) {
                            focusGeneration++
                        }
                        // Runs after the flag is set, so the click that follows on release is
                        // dropped even if the callback changes focus.
                        onLongPress()
                    }
                    true
                } else {
                    false
                }
            }
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)

        Card(
            onClick = {
                if (longPressTriggered) {
                    longPressTriggered = false
                } else {
                    onClick()
                }
            },
            modifier = cardModifier,
            shape = CardDefaults.shape(shape = cardShape),
            colors = CardDefaults.colors(
                containerColor = Color.Transparent,
                focusedContainerColor = Color.Transparent
            ),
            scale = CardDefaults.scale(focusedScale = style.focusedScale),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(style.focusedBorderWidth.dp, SysalinColors.FocusRing),
                    shape = cardShape
                )
            )
        ) {
            // The clip keeps the image, trailer and overlays inside the rounded card shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(posterHeight)
                    .clip(cardShape)
            ) {
                // The placeholder shows the card background colour until the image loads.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = preview.name,
                    placeholder = placeholderPainter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )

                // Drawn above the poster, and only while focused with a URL present; the first
                // rendered frame flips the flag that hides the overlay.
                if (trailerPreviewEnabled && isFocused && trailerPreviewUrl != null) {
                    TrailerPreviewPlayer(
                        videoUrl = trailerPreviewUrl,
                        audioUrl = trailerPreviewAudioUrl,
                        muted = trailerPreviewMuted,
                        onFirstFrameRendered = { trailerFirstFrameRendered = true },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                // The gradient and title stay while the trailer has not shown a frame, or whenever
                // showTrailerOverlay asks for them.
                if (isBackdropExpanded && (showTrailerOverlay || !trailerFirstFrameRendered)) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        Color.Black.copy(alpha = 0.64f),
                                        Color.Black.copy(alpha = 0.38f),
                                        Color.Transparent
                                    )
                                )
                            )
                    )

                    // Title content sits vertically centred in the left 70% of the tile, over the
                    // darker end of the gradient.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                            .fillMaxWidth(0.7f)
                    ) {
                        // If the logo fails to load, onError sets logoLoadFailed and the next
                        // composition shows the title text instead.
                        if (showLogo && logoRequest != null) {
                            AsyncImage(
                                model = logoRequest,
                                contentDescription = preview.name,
                                contentScale = ContentScale.Fit,
                                onError = { logoLoadFailed = true },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                            )
                        } else {
                            // Capped at two lines so long titles cannot grow past the overlay.
                            Text(
                                text = preview.name,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                }
            }
        }

        // Shown only while expanded; it takes the place of the label block below.
        if (isBackdropExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // Tokens are joined with spaced bullets on a single line.
                if (metaTokens.isNotEmpty()) {
                    Text(
                        text = metaTokens.joinToString("  \u2022  "),
                        color = LocalSysalinColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // A blank description counts as none, and the 4dp spacer is added only when there
                // is text.
                val description = preview.description?.takeIf { !it.isBlank() }
                if (description != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        color = SysalinColors.TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // Hidden while expanded, so the label and metadata blocks are never both shown under the
        // card.
        if (showLabels && !isBackdropExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                Text(
                    text = preview.name,
                    color = SysalinColors.TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // Copied to a local value so the null check smart-casts it.
                val releaseInfo = preview.releaseInfo
                if (releaseInfo != null) {
                    Text(
                        text = releaseInfo,
                        color = LocalSysalinColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Matches a standalone four-digit year from 1900 to 2099 and takes the first one found:
 * "2019-2021" gives "2019", while "12019" gives nothing because of the word boundaries.
 */
val yearRegex = Regex("\\b(19|20)\\d{2}\\b")
