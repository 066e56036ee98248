/*
 * Lays out the hero area of a detail screen. First comes a row of actions: play, a library toggle,
 * a watched toggle for movies only, and a trailer button when a trailer exists. Below it come an
 * optional subtitle, ratings and description, and the meta info block last. Every value and
 * callback is fixed at construction, and invoke reads them while composing inside an
 * AnimatedVisibilityScope. All buttons share onFocused, and the play button also calls
 * onPlayFocused.
 */
package app.ui.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.LocalAppColors as LocalSysalinColors
import app.theme.AppColors as SysalinColors
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import com.skrcatelog.app.R

/**
 * The instance is immutable, so a change in any shown state reaches the layout only through a new
 * HeroSection.
 */
class HeroSection(
    val subtitle: String?,
    val ratings: MDBListRatings?,
    val meta: Meta,
    val isFocused: Boolean,
    val isSelected: Boolean,
    val nextToWatch: NextToWatch?,
    val video: Video?,
    val onPlay: () -> Unit,
    val onResume: () -> Unit,
    val playFocusRequester: FocusRequester,
    val playFocusIndex: Int,
    val onFocused: () -> Unit,
    val onPlayFocused: () -> Unit,
    val inLibrary: Boolean,
    val libraryIcon: Painter,
    val onLibraryClick: () -> Unit,
    val onLibraryLongClick: () -> Unit,
    val isMovieWatched: Boolean,
    val onWatchedClick: () -> Unit,
    val isWatchedTogglePending: Boolean,
    val hasTrailer: Boolean,
    val trailerIcon: Painter,
    val onTrailerClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Prefer the "next to watch" label, then the episode label, then the plain play label
                val playText = nextToWatch?.displayText
                    ?: if (video != null) {
                        // A missing season or episode is formatted as 0; for example, season null
                        // and episode 3 pass 0 and 3 to hero_play_episode.
                        stringResource(
                            R.string.hero_play_episode,
                            video.season ?: 0,
                            video.episode ?: 0
                        )
                    } else {
                        stringResource(R.string.hero_play)
                    }
                // Keying remember on both callbacks keeps the combined lambda the same object
                // across recompositions until either one changes. It runs onFocused first, then
                // onPlayFocused.
                val onPlayButtonFocused = remember(onFocused, onPlayFocused) {
                    {
                        onFocused()
                        onPlayFocused()
                    }
                }
                PlayButton(
                    playText,
                    onPlay,
                    onResume,
                    playFocusRequester,
                    playFocusIndex,
                    onPlayButtonFocused
                )
                // Exactly one of icon or painter is non-null. In the library it shows the Check
                // vector with the remove label; otherwise it shows the supplied painter with the
                // add label.
                ActionButton(
                    icon = if (inLibrary) Icons.Filled.Check else null,
                    painter = if (!inLibrary) libraryIcon else null,
                    label = if (inLibrary) {
                        stringResource(R.string.hero_remove_from_library)
                    } else {
                        stringResource(R.string.hero_add_to_library)
                    },
                    onClick = onLibraryClick,
                    onLongClick = onLibraryLongClick,
                    onFocused = onFocused
                )
                // This is an exact, case-sensitive match on apiType, so the watched toggle appears
                // only for the string "movie".
                if (meta.apiType == "movie") {
                    val watchedIcon = if (isMovieWatched) {
                        Icons.Filled.Visibility
                    } else {
                        Icons.Filled.VisibilityOff
                    }
                    val watchedLabel = if (isMovieWatched) {
                        stringResource(R.string.hero_mark_unwatched)
                    } else {
                        stringResource(R.string.hero_mark_watched)
                    }
                    // The button is disabled while a toggle is pending, so onWatchedClick cannot
                    // fire again until isWatchedTogglePending clears. When the movie is watched,
                    // the button shows white behind black content.
                    ActionButton(
                        icon = watchedIcon,
                        label = watchedLabel,
                        onClick = onWatchedClick,
                        enabled = !isWatchedTogglePending,
                        isToggled = isMovieWatched,
                        toggledBackgroundColor = Color.White,
                        toggledContentColor = Color.Black,
                        onFocused = onFocused
                    )
                }
                if (hasTrailer) {
                    TrailerButton(
                        trailerIcon,
                        stringResource(R.string.hero_play_trailer),
                        onTrailerClick,
                        onFocused,
                        false
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // isNullOrBlank skips both null and whitespace-only subtitles. The 12dp spacer belongs
            // to the subtitle, so it disappears with it.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(0.6f),
                    color = LocalSysalinColors.current.accent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Ratings and their 14dp spacer show only when the object exists and isEmpty() reports
            // false.
            if (ratings != null && !ratings.isEmpty()) {
                RatingsRow(ratings)
                Spacer(modifier = Modifier.height(14.dp))
            }
            // Only null is checked, so an empty description still adds a Text with its 12dp bottom
            // padding. There is no maxLines, and overflow is clipped.
            if (meta.description != null) {
                Text(
                    text = meta.description,
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .padding(bottom = 12.dp),
                    color = SysalinColors.TextPrimary,
                    overflow = TextOverflow.Clip,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // MetaInfo is always drawn last and receives the focus and selection flags unchanged.
            MetaInfo(meta, isFocused, isSelected)
        }
    }
}
