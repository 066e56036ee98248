package app.player2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MimeTypes
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.text.TextOutput

/**
 * media3's renderers, with the text renderer's cues held back by the subtitle delay. The delay is
 * read through [subtitleDelayUs] for every cue group, so a changed delay applies without a new
 * player. Each cue group also goes to [onCues]; when [subtitleOutput] is a screen's own
 * [TextOutput], the cues are drawn there and not by the player view.
 */
class SubtitleRenderersFactory(
    context: Context,
    private val subtitleDelayUs: () -> Long,
    private val onCues: (CueGroup) -> Unit,
    private val subtitleOutput: Any?
) : DefaultRenderersFactory(context) {

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        val handler = Handler(outputLooper)
        val playerOutput = if (subtitleOutput is TextOutput) null else output
        var lastPosted = 0L
        var lastShown = 0L
        var lastTimeUs = Long.MIN_VALUE
        val delayedOutput = TextOutput { cues ->
            // A cue group earlier than the last one means a seek back: queued cues are dropped.
            if (cues.presentationTimeUs < lastTimeUs) handler.removeCallbacksAndMessages(null)
            lastTimeUs = cues.presentationTimeUs
            val seq = ++lastPosted
            val deliver = Runnable {
                // A cue group is not shown after a newer one has been shown.
                if (seq > lastShown) {
                    lastShown = seq
                    playerOutput?.onCues(cues)
                    onCues(cues)
                }
            }
            // A delay of 0 or less shows the cues when the renderer gives them.
            val delayMs = subtitleDelayUs() / 1000L
            if (delayMs > 0L) handler.postDelayed(deliver, delayMs) else deliver.run()
        }
        super.buildTextRenderers(context, delayedOutput, outputLooper, extensionRendererMode, out)
    }
}

/**
 * The Dolby Vision profile 7 → HEVC mapping setting: when on, Dolby Vision video that no decoder
 * takes is decoded by the HEVC decoders (its base layer).
 */
fun DefaultRenderersFactory.setMapDV7ToHevc(enabled: Boolean): DefaultRenderersFactory {
    if (!enabled) return this
    return setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
        val decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
        if (mimeType == MimeTypes.VIDEO_DOLBY_VISION && decoders.isEmpty()) {
            MediaCodecSelector.DEFAULT.getDecoderInfos(MimeTypes.VIDEO_H265, requiresSecureDecoder, requiresTunnelingDecoder)
        } else {
            decoders
        }
    }
}
