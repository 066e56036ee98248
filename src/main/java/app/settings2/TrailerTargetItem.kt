/*
 * Produces the content of one row in the trailer target list, showing a fixed title and marking
 * the row when target equals the constant it stands for. Clicking it reports that constant through
 * onSelect, and the info action goes straight to onInfo.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.skrcatelog.app.R

/** List item for one trailer playback target; [kind] 0 is the hero media, any other value the expanded card. */
fun TrailerTargetItem(
    target: FocusedPosterTrailerPlaybackTarget,
    onSelect: (FocusedPosterTrailerPlaybackTarget) -> Unit,
    onInfo: () -> Unit,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> {
            val title = stringResource(R.string.layout_trailer_hero_media)
            val isSelected = target == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
            // Remembered with onSelect as the only key, since the target sent is fixed for the
            // branch.
            val onClick = remember(onSelect) { { onSelect(FocusedPosterTrailerPlaybackTarget.HERO_MEDIA) } }
            SectionHeroTitle(title, isSelected, onClick, null, onInfo)
        }
        else -> {
            // Any kind other than 0 draws this row, negative values included.
            val title = stringResource(R.string.layout_trailer_expanded_card)
            val isSelected = target == FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD
            val onClick = remember(onSelect) { { onSelect(FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD) } }
            SectionHeroTitle(title, isSelected, onClick, null, onInfo)
        }
    }
}
