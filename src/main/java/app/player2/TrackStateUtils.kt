package app.player2

import android.media.audiofx.LoudnessEnhancer

/** The audio gain of the playing media (the player's audio amplification setting, in dB). */
object TrackStateUtils {
    /** Boosts the player's audio session by [gainDb]; 0 dB or less leaves it unboosted. */
    fun apply(host: PlayerViewModel, gainDb: Int) {
        val player = host.player ?: return
        host.loudnessEnhancer?.release()
        host.loudnessEnhancer = null
        if (gainDb <= 0) return
        host.loudnessEnhancer = LoudnessEnhancer(player.audioSessionId).apply {
            setTargetGain(gainDb * 100)
            enabled = true
        }
    }
}
