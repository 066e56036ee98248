package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sysalin.tv.domain.model.Stream

/** A stream's type (torrent, YouTube, external) on a stream card: [label] in [color] on a tint of it. */
@Composable
fun StreamTypeBadge(label: String, color: Color) {
    Text(
        text = label,
        color = color,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/** The logo of the addon the stream came from, as the stream card reads it. */
fun Stream.getAddonLogo(): String? = addonLogo

/** The name of the addon the stream came from, as the stream card reads it. */
fun Stream.getAddonName(): String = addonName
