package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The focused tile's trailer: plays [videoUrl] (with [audioUrl] when the streams are separate), cropped to fill the tile. */
@Composable
fun TrailerPreviewPlayer(
    videoUrl: String,
    audioUrl: String?,
    muted: Boolean,
    onFirstFrameRendered: () -> Unit,
    modifier: Modifier,
) {
    playTrailer(
        analyticsTraceKey = videoUrl,
        redirectUrl = audioUrl,
        visible = true,
        onEnded = {},
        appIconResId = onFirstFrameRendered,
        isMuted = muted,
        shouldEnableCrop = true,
        backgroundColor = modifier,
    )
}
