/*
 * Draws one of four card bodies: an addon row, a video row with a thumbnail, a next-episode
 * prompt, or a skip button with a progress bar. Each public constructor stores its arguments in
 * the shared fields `item`, `firstArg`, `secondArg` and `thirdArg`, and tags them with a fixed
 * `kind` number. Composing the card through `invoke` switches on that number and casts the fields
 * back to the types that constructor accepted. The private primary constructor keeps the number
 * and the field types matched, so the unchecked casts hold.
 */
package app.ui.compose4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.LocalContentColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Video
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens
import app.theme.LocalAppColors as LocalExtendedColors
import app.player2.NextEpisodeInfo
import app.util.BlurTransformation as ThumbnailTransformation

/** Card content for the addon, video, next-episode and skip cards; [kind] selects which one is drawn. */
class CardContent private constructor(
    private val kind: Int,
    private val item: Any?,
    private val isAvailable: Boolean,
    private val isLoading: Boolean,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    /**
     * Builds kind 0. The three callbacks land in `firstArg`, `secondArg` and `thirdArg` in this
     * order, and the addon branch reads them back in the same order.
     */
    constructor(addon: Addon, isAvailable: Boolean, isLoading: Boolean, onToggle: () -> Unit, onConfigure: () -> Unit, onRemove: () -> Unit) :
        this(0, addon, isAvailable, isLoading, onToggle, onConfigure, onRemove)
    /**
     * Builds kind 1. `title` must be a non-null String, because the video branch casts `firstArg`
     * with a non-null cast. `subtitle` and `extra` may be null, and a null hides their text.
     */
    constructor(video: Video, title: String, subtitle: String?, isAvailable: Boolean, isLoading: Boolean, extra: String?) :
        this(1, video, isAvailable, isLoading, title, subtitle, extra)
    /**
     * Builds kind 2. Unlike the other constructors, `isAvailable` comes before `label` here, so
     * callers must keep that order. `label`, `source` and `number` end up in the three argument
     * slots.
     */
    constructor(episode: NextEpisodeInfo, isAvailable: Boolean, label: String?, isLoading: Boolean, source: String?, number: Int?) :
        this(2, episode, isAvailable, isLoading, label, source, number)
    /**
     * Builds kind 3, the only kind with no domain item. The `isSkipping` state takes the `item`
     * slot, and `progress` sits in the last slot.
     */
    constructor(isAvailable: Boolean, isLoading: Boolean, isSkipping: MutableState<Boolean>, skipType: MutableState<String?>, isFocused: MutableState<Boolean>, progress: Animatable<Float, AnimationVector1D>) :
        this(3, isSkipping, isAvailable, isLoading, skipType, isFocused, progress)
    /**
     * Composes the body chosen by `kind`. Reading the `MutableState` and `Animatable` values here
     * subscribes this composition to them, so the skip card redraws when they change.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                // This cast holds only because the addon constructor alone sets kind 0.
                val addon = item as Addon
                val onToggle = firstArg as () -> Unit
                val onConfigure = secondArg as () -> Unit
                val onRemove = thirdArg as () -> Unit
                // Delegates the whole body to `AddonDetails` with compact off. The first flag goes
                // to `canMoveUp`, the second flag goes to `canMoveDown`, and the callbacks are
                // passed in their stored order.
                AddonDetails(
                    addon = addon,
                    compact = false,
                    canMoveUp = isAvailable,
                    canMoveDown = isLoading,
                    onMoveUp = onToggle,
                    onMoveDown = onConfigure,
                    onRemove = onRemove,
                )
            }
            1 -> {
                val video = item as Video
                // This is a non-null cast, so a null stored here would throw at composition time.
                // The video constructor's parameter type prevents that.
                val title = firstArg as String
                val subtitle = secondArg as String?
                val extra = thirdArg as String?
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A fixed 130 by 90 dp thumbnail frame. The background token shows through
                    // while the image loads or if it fails.
                    Box(
                        modifier = Modifier
                            .width(130.dp)
                            .height(90.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(ColorTokens.ThumbnailBackground),
                    ) {
                        // The request is rebuilt on each recomposition from the current context.
                        // Crossfade is always on.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .apply {
                                    data(video.thumbnail)
                                    crossfade(true)
                                    // Only while `isLoading` is true does the request add
                                    // `ThumbnailTransformation`. Otherwise the thumbnail is loaded
                                    // untransformed.
                                    if (isLoading) {
                                        transformations(
                                            listOf(ThumbnailTransformation()),
                                        )
                                    }
                                }.build(),
                            contentDescription = title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // A null subtitle drops the badge entirely. An empty string still draws an
                        // empty dark pill.
                        if (subtitle != null) {
                            // A badge at the bottom-left corner: the outer padding offsets it from
                            // the thumbnail edge, and the inner padding spaces the text within the
                            // 75% black pill.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(8.dp)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(Color.Black.copy(alpha = 0.75f))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                            ) {
                                Text(
                                    text = subtitle,
                                    color = Color.White,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                        // `isAvailable` decides the check badge in this card, not the loading
                        // state.
                        if (isAvailable) {
                            // With a 22 dp square and an 11 dp corner radius, the corners meet and
                            // the badge is a circle.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(6.dp)
                                    .size(22.dp)
                                    .clip(RoundedCornerShape(11.dp))
                                    .background(ColorTokens.Accent),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = "Current",
                                    modifier = Modifier.size(14.dp),
                                    tint = Color.White,
                                )
                            }
                        }
                    }
                    // Weight 1 with fill makes the text column take all width left after the 130
                    // dp thumbnail and the 14 dp gap.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier
                            .weight(1f, true),
                    ) {
                        // The title is limited to one line and is cut with an ellipsis, so long
                        // titles never push the other lines down.
                        Text(
                            text = title,
                            color = ColorTokens.FocusRing,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // A null `extra` hides this line. A blank `extra` is still shown, unlike
                        // the overview below.
                        if (extra != null) {
                            Text(
                                text = extra,
                                color = LocalExtendedColors.current.textTertiary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Both a null overview and a whitespace-only overview become null here.
                        // For example, "   " is hidden rather than drawn as an empty two-line
                        // block.
                        val overview = video.overview?.takeIf { it.isNotBlank() }
                        if (overview != null) {
                            Text(
                                text = overview,
                                color = LocalExtendedColors.current.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // The next-episode card: a dimmed thumbnail, a text column, and a play pill on the
            // right.
            2 -> {
                val episode = item as NextEpisodeInfo
                val label = firstArg as String?
                val source = secondArg as String?
                val number = thirdArg as Int?
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 9.dp)
                ) {
                    // A fixed 112 by 64 dp frame. Clipping it keeps both the image and the
                    // gradient overlay inside the rounded corners.
                    Box(
                        modifier = Modifier
                            .size(112.dp, 64.dp)
                            .clip(RoundedCornerShape(9.dp))
                    ) {
                        AsyncImage(
                            model = episode.thumbnail,
                            contentDescription = "Next episode thumbnail",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                        // Drawn after the image, so it sits on top and darkens the bottom from
                        // clear to 32% black.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.32f))
                                    )
                                )
                        )
                    }
                    // The gap between thumbnail and text. The text column then takes the remaining
                    // width through its weight.
                    Spacer(modifier = Modifier.width(10.dp))
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f, true)
                    ) {
                        androidx.tv.material3.Text(
                            text = stringResource(R.string.next_episode_label),
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // A small gap between the heading and the episode line.
                        Spacer(modifier = Modifier.height(2.dp))
                        // Joins the parts with no zero padding. For season 1, episode 3 and title
                        // "Pilot", the line reads "S1E3 • Pilot".
                        val stringBuilder = java.lang.StringBuilder()
                            .append("S")
                            .append(episode.season)
                            .append("E")
                            .append(episode.episode)
                            .append(" • ")
                            .append(episode.title)
                        androidx.tv.material3.Text(
                            text = stringBuilder.toString(),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The first matching rule wins. A non-blank label shows only when the
                        // episode is not available. For example, if `isAvailable` is false,
                        // `label` is "" and `isLoading` is true, the blank label is skipped and
                        // the finding-source text is shown.
                        val runtimeLabel = when {
                            !isAvailable && label != null && !label.isBlank() -> label
                            isLoading -> stringResource(R.string.next_episode_finding_source)
                            // Used only when neither earlier rule matched and both values are
                            // present. For example, source "X" and number 2 are formatted into the
                            // playing-via string, while source "X" with a null number shows no
                            // line.
                            !source.isNullOrBlank() && number != null -> stringResource(R.string.next_episode_playing_via, source, number)
                            else -> null
                        }
                        // The spacer is inside this check, so no stray 2 dp gap remains when there
                        // is no runtime label.
                        if (runtimeLabel != null) {
                            Spacer(modifier = Modifier.height(2.dp))
                            androidx.tv.material3.Text(
                                text = runtimeLabel,
                                color = Color.White.copy(alpha = 0.78f),
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // An outlined pill. The clip comes before the border, so both follow the same
                    // circle shape.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clip(CircleShape)
                            .border(BorderStroke(1.dp, Color.White.copy(alpha = 0.2f)), CircleShape)
                            .padding(horizontal = 10.dp, vertical = 6.dp)
                    ) {
                        // The icon is dimmed to 65% white when the episode is not available,
                        // matching the dimmed action text.
                        androidx.tv.material3.Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (isAvailable) Color.White else Color.White.copy(alpha = 0.65f)
                        )
                        // The same `isAvailable` flag that hides the runtime label switches this
                        // text between play and unaired.
                        val actionText = if (isAvailable) {
                            stringResource(R.string.next_episode_play)
                        } else {
                            stringResource(R.string.next_episode_unaired)
                        }
                        androidx.tv.material3.Text(
                            text = actionText,
                            modifier = Modifier.padding(start = 3.dp),
                            color = if (!isAvailable) {
                                Color.White.copy(alpha = 0.72f)
                            } else {
                                Color.White
                            },
                            fontSize = 12.sp
                        )
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, but only the skip constructor produces
                // such a kind.
                val isSkipping = item as MutableState<Boolean>
                val skipType = firstArg as MutableState<String?>
                val isFocused = secondArg as MutableState<Boolean>
                val progress = thirdArg as Animatable<Float, AnimationVector1D>
                // Column as wide as the button row, so the progress bar below matches its width.
                Column(modifier = Modifier.width(IntrinsicSize.Min)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp)
                    ) {
                        // While skipping, the icon takes the ambient content color from the TV
                        // material3 local. Otherwise it is plain white. The label below follows
                        // the same rule.
                        val color = if (isSkipping.value) {
                            LocalContentColor.current
                        } else {
                            Color.White
                        }
                        androidx.tv.material3.Icon(
                            imageVector = Icons.Filled.SkipNext,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = color
                        )
                        val type = skipType.value
                        // This maps several source tags onto three labels. For example, "op" and
                        // "intro" both show the skip-intro string. A null or unknown type falls to
                        // the generic string.
                        val shouldShowSkipType = when (type) {
                            "mixed-op", "op", "intro" -> stringResource(R.string.skip_intro)
                            "mixed-ed", "ed", "outro" -> stringResource(R.string.skip_ending)
                            "recap" -> stringResource(R.string.skip_recap)
                            else -> stringResource(R.string.skip_generic)
                        }
                        // The label is padded 8 dp from the icon, and its color follows
                        // `isSkipping` in the same way as the icon.
                        androidx.tv.material3.Text(
                            shouldShowSkipType,
                            modifier = Modifier.padding(start = 8.dp),
                            color = if (isSkipping.value) LocalContentColor.current else Color.White,
                            fontSize = 14.sp
                        )
                    }
                    // Progress track and fill are transparent while available, focused or loading.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(4.dp)
                            .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                            .background(
                                Color.White.copy(
                                    alpha = if (!isAvailable && !isFocused.value && !isLoading) 0.15f else 0f
                                )
                            )
                    ) {
                        // The fill width is the progress fraction of the track. For example, a
                        // value of 0.4 fills 40% of the button width. The fill is dark at 85%
                        // alpha only under the same three false flags as the track; otherwise it
                        // is fully transparent.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(progress.value)
                                .height(4.dp)
                                .background(
                                    Color(0xFF1E1E1E).copy(
                                        alpha = if (!isAvailable && !isFocused.value && !isLoading) 0.85f else 0f
                                    )
                                )
                        )
                    }
                }
            }
        }
    }
}
