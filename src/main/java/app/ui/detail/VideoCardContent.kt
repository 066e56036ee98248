/*
 * Draws a fixed-size video card inside a column: a cropped poster, a scrim over it, and a
 * bottom-anchored block with a corner label, the title, release info and a meta row. Optional
 * overlays follow: a progress bar, a watched indicator, and either an uppercase badge or a dashed
 * ring. Every value, including sizes from CardDimensions, comes through the constructor. invoke
 * draws it all within invokeComposable using the supplied composer. The children of the outer Box
 * stack in source order, so each later element paints over the earlier ones.
 */
package app.ui.detail

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.domain.model.Video
import java.util.Locale
import kotlin.jvm.functions.Function3
import app.compose.invokeComposable
import app.model.PosterImage
import app.ui.icons.watchedIcon
import app.util.displayTitle

// Card composition for video item display
class VideoCardContent(
    private val dimensions: CardDimensions,
    private val placeholderColor: Color,
    private val video: Video,
    private val context: Context,
    private val posterImage: PosterImage,
    private val showProgress: Boolean,
    private val progress: Float,
    private val isWatched: Boolean,
    private val progressColor: Color,
    private val showBadge: Boolean,
    private val shape: RoundedCornerShape,
    private val showDashedBorder: Boolean,
    private val scrimBrush: State<Brush>,
    private val backgroundColor: Color,
    private val titleColor: Color,
    private val titleStyle: TextStyle,
    private val releaseInfo: String,
    private val releaseInfoStyle: TextStyle,
    private val runtime: String?,
    private val extraInfo: String?,
    private val trailingInfo: String,
    private val cornerLabel: String,
    private val labelStyle: TextStyle,
    private val badgeLabel: String,
    private val metaStyle: TextStyle,
    private val iconColor: Color,
    private val logoImage: PosterImage,
    private val extraInfoStyle: TextStyle,
    private val progressTrackColor: Color,
    private val contentDescription: String,
    private val dashColor: Color
) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    
    /**
     * The ColumnScope receiver is not used. All layout hangs off the outer Box, whose size is
     * exactly thumbnailWidth by thumbnailHeight.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) = invokeComposable(composer) {
        Box(
            modifier = Modifier
                .width(dimensions.thumbnailWidth)
                .height(dimensions.thumbnailHeight)
        ) {
            // Placeholder, error and fallback share one solid color painter
            val placeholder = remember(placeholderColor) { ColorPainter(placeholderColor) }
            // Crop fills the whole thumbnail and trims the overflow, so posters of any aspect
            // ratio keep the card size. The description uses the same displayTitle text as the
            // visible title.
            AsyncImage(
                model = posterImage,
                contentDescription = displayTitle(context, video.title),
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop
            )

            // The scrim sits above the poster and below the text. Its brush is read inside
            // drawBehind, so a change to scrimBrush triggers a redraw rather than a recomposition
            // of the card.
            Box(modifier = Modifier.fillMaxSize().drawBehind { drawRect(brush = scrimBrush.value) })

            // The column is pinned to the bottom, so its content grows upward from the bottom
            // edge. Its bottom inset uses contentBottomPadding, while the other three sides use
            // contentPadding, and its children are spaced 6.dp apart.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(
                        start = dimensions.contentPadding,
                        top = dimensions.contentPadding,
                        end = dimensions.contentPadding,
                        bottom = dimensions.contentBottomPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The background comes before the padding, so the colored shape also covers the
                // padded area around the label.
                Box(
                    modifier = Modifier
                        .background(backgroundColor, shape)
                        .padding(
                            horizontal = dimensions.labelHorizontalPadding,
                            vertical = dimensions.labelVerticalPadding
                        )
                ) {
                    Text(
                        text = cornerLabel,
                        maxLines = 1,
                        style = labelStyle
                    )
                }

                // Long titles stop at two lines and end with an ellipsis.
                Text(
                    text = displayTitle(context, video.title),
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle
                )

                // An empty or whitespace-only string hides this line completely, so no spacing
                // slot is used. Otherwise the line limit comes from dimensions.
                if (releaseInfo.isNotBlank()) {
                    Text(
                        text = releaseInfo,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = dimensions.descriptionMaxLines,
                        style = releaseInfoStyle
                    )
                }

                // The row appears only when at least one of the four inner conditions holds. This
                // prevents an empty row from adding another 6.dp gap to the column.
                if (showBadge || runtime != null || extraInfo != null || trailingInfo.isNotBlank()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same badgeLabel also appears uppercased in the top-end overlay
                        // further down, so showBadge adds text in two places.
                        if (showBadge) {
                            Text(
                                text = badgeLabel,
                                color = Color(0xFFFFB74D),
                                maxLines = 1,
                                style = metaStyle
                            )
                        }
                        // A null runtime hides both the clock icon and its text. The icon has no
                        // description, so accessibility services read only the text.
                        if (runtime != null) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.Schedule,
                                    contentDescription = null,
                                    modifier = Modifier.size(dimensions.metaIconSize),
                                    tint = iconColor
                                )
                                Text(
                                    text = runtime,
                                    maxLines = 1,
                                    style = metaStyle
                                )
                            }
                        }
                        // logoImage is drawn only when extraInfo is non-null. Fit keeps the whole
                        // logo visible within logoWidth by logoHeight.
                        if (extraInfo != null) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = logoImage,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .width(dimensions.logoWidth)
                                        .height(dimensions.logoHeight),
                                    contentScale = ContentScale.Fit
                                )
                                Text(
                                    text = extraInfo,
                                    maxLines = 1,
                                    style = extraInfoStyle
                                )
                            }
                        }
                        // weight(1f) gives this text all width left over after its siblings and
                        // the 12.dp gaps, and TextAlign.End pushes it to the right edge. If it
                        // does not fit, it ends in an ellipsis.
                        if (trailingInfo.isNotBlank()) {
                            Text(
                                text = trailingInfo,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = metaStyle
                            )
                        }
                    }
                }
            }

            if (showProgress) {
                // Track and filled part share fully rounded ends
                val cornerRadius = dimensions.progressHeight / 2
                // The bar spans the card width minus contentPadding on each side. It sits half of
                // contentPadding above the bottom edge, so with 12.dp padding the gap is 6.dp.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = dimensions.contentPadding,
                            end = dimensions.contentPadding,
                            bottom = dimensions.contentPadding * 0.5f
                        )
                        .fillMaxWidth()
                        .height(dimensions.progressHeight)
                        .drawBehind {
                            // toPx uses the density of the current draw scope, so the radius
                            // matches the dp height on any screen.
                            val radius = CornerRadius(cornerRadius.toPx())
                            drawRoundRect(color = progressTrackColor, cornerRadius = radius)
                            // The fill width is the track width times progress, with progress used
                            // as given. For example, a 200 px track at 0.35 gets a 70 px fill, 0
                            // draws no fill, and 1 covers the track.
                            drawRoundRect(
                                color = progressColor,
                                size = size.copy(width = size.width * progress),
                                cornerRadius = radius
                            )
                        }
                )
            }

            // The circle takes progressColor, so it matches the progress fill. The icon is
            // centered and tinted white, and its description comes from the constructor.
            if (isWatched) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = dimensions.indicatorPadding, top = dimensions.indicatorPadding)
                        .size(dimensions.indicatorSize)
                        .background(progressColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = watchedIcon(),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(dimensions.indicatorIconSize),
                        tint = Color.White
                    )
                }
            }

            when {
                // showBadge is checked first, so the badge wins and the dashed ring is drawn only
                // when no badge is shown.
                showBadge -> {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = dimensions.indicatorPadding, end = dimensions.indicatorPadding)
                            .background(Color(0xCC5D4037), shape)
                            .padding(
                                horizontal = dimensions.labelHorizontalPadding,
                                vertical = dimensions.labelVerticalPadding
                            )
                    ) {
                        // The default locale decides the case mapping, so the uppercase result can
                        // differ by device language.
                        Text(
                            text = badgeLabel.uppercase(Locale.getDefault()),
                            maxLines = 1,
                            style = labelStyle
                        )
                    }
                }
                // The ring has the same top-start position and size as the watched indicator. When
                // isWatched and showDashedBorder are both true with no badge, the ring is painted
                // over that indicator.
                showDashedBorder -> {
                    // Without keys, the effect is created once and reused on recompositions. The
                    // intervals alternate an on length of 7 px and an off length of 5 px, starting
                    // at phase 0.
                    val dashEffect = remember {
                        PathEffect.dashPathEffect(floatArrayOf(7f, 5f), 0f)
                    }

                    Canvas(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = dimensions.indicatorPadding, top = dimensions.indicatorPadding)
                            .size(dimensions.indicatorSize)
                    ) {
                        // With no radius given, the circle is centered with half the smaller
                        // canvas side as its radius. The 2.dp stroke is converted to pixels for
                        // the current density.
                        drawCircle(
                            color = dashColor,
                            style = Stroke(width = 2.dp.toPx(), pathEffect = dashEffect)
                        )
                    }
                }
            }
        }
    }
}
