// Stand-in for io.github.peerless2012:ass-media (not served; its libass is native): the manager
// that puts the subtitle overlay into the player's video effects for the effects render types.
// Without libass there is no frame to draw, so it adds no effect and the video plays unchanged.
package io.github.peerless2012.ass.media.render

import androidx.media3.exoplayer.ExoPlayer
import io.github.peerless2012.ass.media.AssHandler

class AssOverlayManager(val handler: AssHandler, val player: ExoPlayer, val openGl: Boolean)
