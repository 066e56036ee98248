/*
 * Wraps the ASS parser factory and rewrites each format before passing it on. When codecs says
 * text/x-ssa but the sample mime type does not, a copy with sample mime text/x-ssa is built, and
 * every other format passes through unchanged. Support checks, parser creation and cue replacement
 * all use the same rewritten format, so their answers stay consistent.
 */
package app.player2

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.SubtitleParser
import io.github.peerless2012.ass.media.AssHandler
import io.github.peerless2012.ass.media.parser.AssSubtitleParserFactory

/** Sets the sample mime type to SSA on each call when a format carries the SSA mime only in its codecs. */
@UnstableApi
class SsaAwareSubtitleParserFactory(handler: AssHandler) : SubtitleParser.Factory {
    @JvmField
    val delegate: AssSubtitleParserFactory = AssSubtitleParserFactory(handler)

    override fun supportsFormat(format: Format): Boolean {
        return delegate.supportsFormat(normalizeSsaFormat(format))
    }

    override fun create(format: Format): SubtitleParser =
        delegate.create(normalizeSsaFormat(format))

    override fun getCueReplacementBehavior(format: Format): Int =
        delegate.getCueReplacementBehavior(normalizeSsaFormat(format))

    companion object {
        @JvmStatic
        fun normalizeSsaFormat(format: Format): Format {
            val shouldNormalize =
                format.codecs == "text/x-ssa" && format.sampleMimeType != "text/x-ssa"
            return if (shouldNormalize) {
                format.buildUpon().setSampleMimeType("text/x-ssa").build()
            } else {
                format
            }
        }
    }
}
