package app.player2

import androidx.media3.exoplayer.DefaultRenderersFactory

/** Track selection that follows the decoder priority setting. */
object StreamSelectionUtils {
    /**
     * With extension decoders on or preferred, tracks no platform decoder reports support for stay
     * selectable, since an extension decoder may play them; with them off only supported tracks
     * are picked.
     */
    fun applyStreamSelection(host: PlayerViewModel, decoderPriority: Int) {
        val trackSelector = host.trackSelector ?: return
        val allowUnsupported = decoderPriority != DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setExceedRendererCapabilitiesIfNecessary(allowUnsupported)
        )
    }
}
