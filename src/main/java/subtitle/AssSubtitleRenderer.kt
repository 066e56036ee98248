/*
 * Passes subtitle chunks to an ASS track. Each call binds the track to the listener's renderer,
 * then rewrites frame timecodes before handing the bytes to the track.
 */
package subtitle

import io.github.peerless2012.ass.AssTrack
import player.ExoListener

class AssSubtitleRenderer(listener: ExoListener, track: AssTrack) :
    AppComponent(listener, track, true) {

    /**
     * Captures hours-minutes-seconds and frames separately, so 0:01:02:03 is rewritten as
     * 0:01:02.03.
     */
    private val timecodePattern = Regex("(\\d+:\\d{2}:\\d{2}):(\\d{2})")

    override fun processBytes(
        index: Int,
        data: ByteArray,
        sizeBytes: Int
    ) {
        listener.render?.setTrack(track)
        val subtitle = String(data, index, sizeBytes)
        val sanitizedSubtitle = subtitle
            .replace(timecodePattern, DispatchFunction(0) as (MatchResult) -> CharSequence)
            .toByteArray()
        track.readBuffer(sanitizedSubtitle)
    }
}
