/*
 * A Media3 SubtitleParser that accepts data but produces nothing. The parse method never calls its
 * consumer, and the cue-replacement behavior is fixed at 2.
 */
package subtitle

import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser

class EmptySubtitleParser : SubtitleParser {
    override fun getCueReplacementBehavior(): Int = 2

    override fun parse(
        data: ByteArray,
        offset: Int,
        limit: Int,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>
    ) {
        // no-op
    }
}
