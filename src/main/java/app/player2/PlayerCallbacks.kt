package app.player2

import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.text.TextOutput

/**
 * Callbacks the player's parts call back into [viewModel] with; [kind] picks the body.
 * Kind 1: the subtitle cues of SubtitleRenderersFactory, handed to the screen's own subtitle
 * output when it has set one.
 */
class PlayerCallbacks(
    val viewModel: PlayerViewModel,
    val kind: Int
) : (CueGroup) -> Unit {
    override fun invoke(cues: CueGroup) {
        when (kind) {
            else -> (viewModel.subtitleOutput as? TextOutput)?.onCues(cues)
        }
    }
}
