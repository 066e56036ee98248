// Stand-in for io.github.peerless2012:ass-media (not served; its libass is native): the renderers
// factory that adds the libass renderer to the wrapped factory's renderers. Without libass there is
// no such renderer, so it builds exactly the wrapped factory's renderers.
package io.github.peerless2012.ass.media.factory

import android.os.Handler
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener
import io.github.peerless2012.ass.media.AssHandler

@UnstableApi
class AssRenderersFactory(private val assHandler: AssHandler, private val renderersFactory: RenderersFactory) : RenderersFactory {
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> = renderersFactory.createRenderers(
        eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput
    )
}
