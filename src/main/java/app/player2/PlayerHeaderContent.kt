/*
 * Builds the player's top overlay from a PlayerUiState: a one-line main title, a season and
 * episode line when both numbers exist, and a block holding the stream title and a source credit.
 * Every value is read from the state on each recomposition, and nothing is kept between calls. The
 * source credit sits in an AnimatedVisibility, so it fades in over 220 ms and out over 180 ms when
 * its visibility flips.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.skrcatelog.app.R

@Composable
fun AnimatedVisibilityScope.PlayerHeaderContent(streamInfo: PlayerUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val seasonNumber = streamInfo.seasonNumber
        val streamTitle = streamInfo.streamTitle
        val episodeName = streamInfo.episodeName
        // Declared as var so the episode branch below can overwrite it; whatever it ends up
        // holding is shown on one line, ellipsized.
        var metadata = streamInfo.fallbackTitle
        val episodeNumber = streamInfo.episodeNumber
        // Episodes show the series title in place of the plain title when one is known.
        if (seasonNumber != null && episodeNumber != null) {
            val showTitle = streamInfo.showTitle
            if (showTitle != null) {
                metadata = showTitle
            }
        }
        Text(
            text = metadata,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineMedium,
        )

        if (seasonNumber != null && episodeNumber != null) {
            val episodeLabel = buildString {
                // Example: season 2, episode 5 and name Pilot give "S2E5 • Pilot", while a null or
                // blank name leaves just "S2E5"; numbers are not zero-padded.
                append("S" + seasonNumber + "E" + episodeNumber)
                if (episodeName != null && !episodeName.isBlank()) {
                    append(" • " + episodeName)
                }
            }
            Text(
                text = episodeLabel,
                color = Color.White.copy(alpha = 0.9f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        val hasStreamTitle = !streamTitle.isNullOrBlank()
        // The credit needs hiding turned off and a non-blank badge, and the whole block below is
        // skipped when there is neither a title nor a credit.
        val showSource = !streamInfo.hideStreamSource && !streamInfo.streamBadge.isNullOrBlank()
        // The empty fallback is never displayed, because the title text is drawn only when
        // hasStreamTitle holds.
        val streamTitleText = streamTitle ?: ""
        if (hasStreamTitle || showSource) {
            Column(modifier = Modifier) {
                if (hasStreamTitle) {
                    Text(
                        text = streamTitleText,
                        color = Color.White.copy(alpha = 0.68f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The block can stay on screen for the title alone while this credit fades out,
                // since it is only entered when at least one of the two applies.
                AnimatedVisibility(
                    visible = showSource,
                    enter = fadeIn(animationSpec = tween(durationMillis = 220)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 180)),
                ) {
                    val streamBadge = streamInfo.streamBadge
                    // Multi-line badges are flattened, so "A\nB" becomes "A · B" before going into
                    // the player_via string, capped at two lines.
                    val sourceText = (streamBadge ?: "").replace("\n", " · ")
                    Text(
                        text = stringResource(R.string.player_via, sourceText),
                        color = Color.White.copy(alpha = 0.68f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
