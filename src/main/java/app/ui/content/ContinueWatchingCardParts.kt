/*
 * Builds the parts of a continue-watching card and of its options dialog. progressLabel turns a
 * WatchProgress into badge text, which the caller passes as badgeText to
 * ContinueWatchingCardContent, where the still, badge, progress bar and text lines are stacked.
 * DialogBodyLambda is a fixed-width dialog shell whose content runs inside its column.
 * ContinueWatchingOptionsActions emits buttons with no layout of its own, so they can fill that
 * slot.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.home.ContinueWatchingItem2
import app.home.SeriesWatchItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.WatchProgress
import app.theme.AppColors as ColorTokens

/**
 * The progress badge of a continue-watching card: the time left ("1h 5m left", "12m left") while
 * the duration is known, else the watched percentage, else "Resume".
 */
fun progressLabel(
    progress: WatchProgress,
    resumeText: String,
    percentWatchedText: String,
    hoursMinLeftText: String,
    minLeftText: String,
): String {
    if (progress.duration > 0L) {
        // Dividing by 60,000 treats duration and position as milliseconds and drops partial
        // minutes. A position past the end is clamped to zero, and so is anything under a minute
        // left; zero falls through to the percentage.
        val minutesLeft = ((progress.duration - progress.position).coerceAtLeast(0L) / 60_000L).toInt()
        // For example, a duration of 7,200,000 and a position of 3,300,000 leave 65 minutes, which
        // is formatted with 1 and 5.
        if (minutesLeft >= 60) return String.format(hoursMinLeftText, minutesLeft / 60, minutesLeft % 60)
        if (minutesLeft > 0) return String.format(minLeftText, minutesLeft)
    }
    // The fraction is scaled to a whole percent by truncation, so 0.429 gives 42 and anything
    // under 0.01 gives 0, which shows the resume text.
    val percent = (progress.progressPercentage * 100).toInt()
    return if (percent > 0) String.format(percentWatchedText, percent) else resumeText
}

/**
 * A continue-watching card's face: the still with the badge and the progress bar over its foot,
 * then the title and the episode line.
 */
@Composable
fun ContinueWatchingCardContent(
    cardHeight: Dp,
    imageUrl: String?,
    imageRequest: ImageRequest,
    title: String,
    placeholder: Painter,
    accentColor: Color,
    statusColor: Color,
    progress: WatchProgress?,
    episodeLabel: String?,
    episodeTitle: String?,
    badgeText: String,
    progressFraction: Float,
) {
    Column(Modifier.fillMaxWidth()) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(cardHeight)
                .clip(topRoundedShape)
                .background(ColorTokens.cardBackground),
        ) {
            // With no image URL the box shows only the card background. The image itself is loaded
            // from imageRequest, not from imageUrl, and the placeholder also stands in on error.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageRequest,
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Crop,
                )
            }
            // The outer padding insets the badge 8 dp from the corner. The clip and background
            // then form the chip, and the inner padding sets its size around the text.
            Text(
                text = badgeText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .clip(smallShape)
                    .background(statusColor)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
            // Only entries with progress carry a bar.
            if (progress != null) {
                Box(
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(Color.Black.copy(alpha = 0.5f)),
                ) {
                    // The fill takes the share progressFraction of the 4 dp track's width, so 0.25
                    // colours the first quarter. The fraction does not depend on progress, which
                    // only decides whether the track appears.
                    Box(
                        Modifier
                            .fillMaxWidth(progressFraction)
                            .height(4.dp)
                            .background(accentColor),
                    )
                }
            }
        }
        Column(Modifier.padding(horizontal = 4.dp, vertical = 8.dp)) {
            Text(
                text = title,
                color = ColorTokens.textPrimary,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Only non-null parts are joined. A label and a title give label · title, one part
            // appears alone, and two nulls give an empty line that is skipped. An empty but
            // non-null part still brings a separator.
            val episodeLine = listOfNotNull(episodeLabel, episodeTitle).joinToString(" · ")
            if (episodeLine.isNotEmpty()) {
                Text(
                    text = episodeLine,
                    color = ColorTokens.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** A small dialog: the title, a subtitle under it, then [content]. */
@Composable
fun DialogBodyLambda(
    onDismiss: () -> Unit,
    title: String,
    subtitle: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // The dialog body is 420 dp wide. Clipping comes before the background so the corners are
        // rounded, and the 24 dp padding sits inside the background.
        Column(
            modifier = Modifier
                .width(420.dp)
                .clip(cardShape)
                .background(ColorTokens.backgroundElevated)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, color = ColorTokens.textPrimary, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, color = ColorTokens.textSecondary, style = MaterialTheme.typography.bodyMedium)
            // content runs in this ColumnScope, so its children get the same 12 dp spacing as the
            // title and subtitle.
            content()
        }
    }
}

/**
 * The options of a continue-watching entry: go to details (focused first), its info, the episode
 * swap when offered for a next-up entry, and removal.
 */
@Composable
fun ContinueWatchingOptionsActions(
    item: ContinueWatchingItem2,
    focusRequester: FocusRequester,
    onDetails: () -> Unit,
    onShowInfo: () -> Unit,
    showSwapEpisode: Boolean,
    onSwapEpisode: () -> Unit,
    onRemove: () -> Unit,
) {
    // Only the details button carries the focus requester, so a caller that requests focus after
    // composition lands there first.
    Button(onClick = onDetails, modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)) {
        Text(stringResource(R.string.cw_action_go_to_details))
    }
    Button(onClick = onShowInfo, modifier = Modifier.fillMaxWidth()) {
        Text("Info")
    }
    // The swap button appears only when it is offered and the item is a SeriesWatchItem; other
    // items never show it, even when showSwapEpisode is true.
    if (showSwapEpisode && item is SeriesWatchItem) {
        Button(onClick = onSwapEpisode, modifier = Modifier.fillMaxWidth()) {
            Text("Swap episode")
        }
    }
    Button(onClick = onRemove, modifier = Modifier.fillMaxWidth()) {
        Text("Remove")
    }
}
