// Stand-in for io.github.peerless2012:ass-media (libass for media3; not served, and its libass is
// native, so it would not load here): the handler the player shares with the subtitle parser
// factory and the Matroska extractor. Without libass it renders nothing itself; SSA subtitles
// reach the player as media3 cues (see AssSubtitleParserFactory).
package io.github.peerless2012.ass.media

import android.os.Handler
import androidx.media3.common.Player
import io.github.peerless2012.ass.media.render.AssOverlayManager
import io.github.peerless2012.ass.media.type.AssRenderType

class AssHandler(val renderType: AssRenderType) : Player.Listener {
    /** The player's application thread, where overlay changes are posted. */
    lateinit var handler: Handler

    /** Set for the effects render types only. */
    var overlayManager: AssOverlayManager? = null
}
