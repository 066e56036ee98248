/*
 * Draws one entry of a source list inside a column, and kind picks the layout: 0 shows a centered
 * icon, while any other value shows a stream card. On a stream card, a weighted left column holds
 * the name, an optional description and type badges, and a right column holds the addon logo and
 * name. The highlighted flag switches the icon between full and dimmed white, and on stream cards
 * it adds a playing label next to the name.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.secondaryAccentColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.Stream
import com.skrcatelog.app.R

/**
 * The value of kind decides how payload is cast: payload must be an ImageVector for 0 and a Stream
 * for anything else, or the cast in invoke throws.
 */
class StreamCardContent(
    private val kind: Int,
    private val payload: Any?,
    private val highlighted: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                val icon = payload as ImageVector
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // A highlighted icon is drawn fully white; otherwise it is white at 35 percent
                    // alpha, so the unselected state reads as dimmed.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = if (highlighted) Color.White else Color.White.copy(alpha = 0.35f),
                    )
                }
            }
            else -> {
                val stream = payload as Stream
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight(1f), the text column takes whatever width the right-hand logo
                    // column leaves over.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val name = stream.getDisplayName()
                            Text(
                                text = name,
                                color = AppColors.TextPrimary,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // Only the highlighted card gets the playing label, and the very large
                            // corner radius clips the small box into fully rounded ends.
                            if (highlighted) {
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(999.dp))
                                        .background(AppColors.Accent.copy(alpha = 0.2f))
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = stringResource(R.string.sources_playing),
                                        color = AppColors.Accent,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                        val desc = stream.getDisplayDescription()
                        // The description is hidden when it is missing or equal to the name, so a
                        // stream whose name and description are both "1080p" shows that text only
                        // once.
                        if (desc != null && desc != stream.getDisplayName()) {
                            Text(
                                text = desc,
                                color = LocalAppColors.current.textSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The three checks are independent, so a stream that answers true to more
                        // than one shows several badges side by side, and a stream that matches
                        // none leaves this row empty.
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            if (stream.isTorrent()) {
                                StreamTypeBadge(stringResource(R.string.stream_type_torrent), secondaryAccentColor())
                            }
                            if (stream.isYouTube()) {
                                StreamTypeBadge(stringResource(R.string.stream_type_youtube), Color(0xFFFF0000))
                            }
                            if (stream.isExternal()) {
                                StreamTypeBadge(stringResource(R.string.stream_type_external), AppColors.Accent)
                            }
                        }
                    }
                    // The right column is aligned to the end edge and stacks the addon's logo
                    // above its name.
                    Column(horizontalAlignment = Alignment.End) {
                        val logo = stream.getAddonLogo()
                        // With no logo, only the spacer and the name remain, so the name moves up
                        // to the top of the column.
                        if (logo != null) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(logo)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = stream.getAddonName(),
                                modifier = Modifier.size(32.dp).clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.Fit,
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // The addon name is cut to one line with an ellipsis, which keeps the
                        // right column to a single short line of text.
                        Text(
                            text = stream.getAddonName(),
                            color = LocalAppColors.current.textTertiary,
                            style = MaterialTheme.typography.labelSmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}
