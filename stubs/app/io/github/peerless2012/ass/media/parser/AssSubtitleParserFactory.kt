// Stand-in for io.github.peerless2012:ass-media (not served; its libass is native): the subtitle
// parser factory. Without libass every format, SSA included, goes to media3's own parsers.
package io.github.peerless2012.ass.media.parser

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleParser
import io.github.peerless2012.ass.media.AssHandler

@UnstableApi
class AssSubtitleParserFactory(assHandler: AssHandler) : SubtitleParser.Factory {
    private val defaultSubtitleParserFactory = DefaultSubtitleParserFactory()

    override fun supportsFormat(format: Format): Boolean = defaultSubtitleParserFactory.supportsFormat(format)

    override fun getCueReplacementBehavior(format: Format): Int =
        defaultSubtitleParserFactory.getCueReplacementBehavior(format)

    override fun create(format: Format): SubtitleParser = defaultSubtitleParserFactory.create(format)
}
