// Stand-in for io.github.peerless2012:ass-media (not served; its libass is native): the Matroska
// extractor that also hands embedded fonts and SSA tracks to libass. Without libass it is
// media3's Matroska extractor with the given subtitle parser factory.
package io.github.peerless2012.ass.media.extractor

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.text.SubtitleParser
import io.github.peerless2012.ass.media.AssHandler

@UnstableApi
class AssMatroskaExtractor(
    subtitleParserFactory: SubtitleParser.Factory,
    assHandler: AssHandler
) : MatroskaExtractor(subtitleParserFactory, 0)
