package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.content.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A plain poster of a catalog grid: the catalog row's [app.ui.content.PosterCard] with its labels
 * shown (unless [showLabels] is false) and no backdrop expansion, trailer or long press.
 */
@Composable
fun PosterCard(
    item: MetaPreview,
    posterCardStyle: PosterCardStyle,
    modifier: Modifier,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
    showLabels: Boolean = true,
    onFocus: (MetaPreview) -> Unit = {},
) {
    app.ui.content.PosterCard(
        preview = item,
        modifier = modifier,
        focusRequester = focusRequester,
        style = posterCardStyle,
        showLabels = showLabels,
        backdropExpandEnabled = false,
        backdropExpandDelaySeconds = 0,
        trailerPreviewEnabled = false,
        trailerPreviewMuted = true,
        trailerPreviewUrl = null,
        trailerPreviewAudioUrl = null,
        onRequestTrailerPreview = {},
        showTrailerOverlay = false,
        onFocus = onFocus,
        onLongPress = {},
        onClick = onClick,
    )
}
