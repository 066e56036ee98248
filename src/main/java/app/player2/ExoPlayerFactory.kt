/*
 * Builds an ExoPlayer whose extraction, subtitle parsing and rendering all share one subtitle
 * handler. The handler is created first and wrapped into a parser factory and an extractors
 * wrapper. These go into a fresh DefaultMediaSourceFactory and, when given, into the caller's
 * MediaSourceFactory. The player is built with a renderers factory around the same handler. Only
 * after build() can the handler be added as a listener, given a Handler and, for the effects
 * render types, given an overlay manager.
 */
package app.player2

import android.content.Context
import android.os.Handler
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import io.github.peerless2012.ass.media.render.AssOverlayManager as LockState
import io.github.peerless2012.ass.media.AssHandler as ExoListener
import io.github.peerless2012.ass.media.factory.AssRenderersFactory as SubtitleRenderersFactory
import io.github.peerless2012.ass.media.type.AssRenderType as SubtitleRendererType

object ExoPlayerFactory {
    fun createPlayer(builder: ExoPlayer.Builder, context: Context, subtitleRendererType: SubtitleRendererType, mediaSourceFactory: MediaSourceFactory?, extractorsFactory: DefaultExtractorsFactory, renderersFactory: DefaultRenderersFactory): ExoPlayer {
        val listener = ExoListener(subtitleRendererType)
        val subtitleParserFactory = SsaAwareSubtitleParserFactory(listener)
        val extractorsFactoryWrapper = ExtractorsFactoryWrapper(extractorsFactory, subtitleParserFactory, listener)
        // The caller's factory receives the same wrappers, so media sources it creates later feed
        // this player's handler too.
        if (mediaSourceFactory != null) {
            mediaSourceFactory.extractorsFactory = extractorsFactoryWrapper
            mediaSourceFactory.subtitleParserFactory = subtitleParserFactory
        }
        val mediaSourceFactory2 = DefaultMediaSourceFactory(DefaultDataSource.Factory(context), extractorsFactoryWrapper).setSubtitleParserFactory(subtitleParserFactory)
        val exoPlayer = builder.setMediaSourceFactory(mediaSourceFactory2).setRenderersFactory(SubtitleRenderersFactory(listener, renderersFactory)).build()
        exoPlayer.addListener(listener)
        // This must follow build(), because the looper is taken from the built player.
        listener.handler = Handler(exoPlayer.applicationLooper)
        // Only the two effects types get an overlay manager, and its boolean flag is true only for
        // EFFECTS_OPEN_GL.
        if (subtitleRendererType == SubtitleRendererType.EFFECTS_CANVAS || subtitleRendererType == SubtitleRendererType.EFFECTS_OPEN_GL) {
            listener.overlayManager = LockState(listener, exoPlayer, subtitleRendererType == SubtitleRendererType.EFFECTS_OPEN_GL)
        }
        return exoPlayer
    }

}
