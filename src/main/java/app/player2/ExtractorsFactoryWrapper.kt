/*
 * Wraps another ExtractorsFactory so that Matroska content is read by an extractor tied to the
 * shared subtitle parser factory and handler, while every other extractor is passed through
 * unchanged.
 */
package app.player2

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mkv.MatroskaExtractor
import io.github.peerless2012.ass.media.extractor.AssMatroskaExtractor as SubtitleAwareExtractor
import io.github.peerless2012.ass.media.AssHandler as ExoListener

class ExtractorsFactoryWrapper(val delegate: ExtractorsFactory, val subtitleParserFactory: SsaAwareSubtitleParserFactory, val listener: ExoListener) : ExtractorsFactory {
    // Replaces each Matroska extractor of the delegate with the subtitle-aware one.
    @Throws(IllegalAccessException::class)
    override fun createExtractors(): Array<Extractor> {
        val extractors = delegate.createExtractors()
        // Entries are replaced in place, so the delegate's extractor order is kept.
        for ((idx, extractor) in extractors.withIndex()) {
            if (extractor is MatroskaExtractor) {
                extractors[idx] = SubtitleAwareExtractor(subtitleParserFactory, listener)
            }
        }
        return extractors
    }
}
