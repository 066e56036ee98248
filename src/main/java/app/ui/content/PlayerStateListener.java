/*
 * Forwards player events to callbacks read from MutableState at event time, so updated lambdas
 * take effect without registering the listener again.
 */
package app.ui.content;

import androidx.media3.common.Player;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// runs the stored callback when playback ends and marks the first rendered frame
public final class PlayerStateListener implements Player.Listener {
    public final MutableState onEnded;
    public final MutableState onFirstFrame;
    public final MutableState rendered;

    /**
     * The second argument becomes rendered and the third onFirstFrame, unlike the declaration
     * order.
     */
    public PlayerStateListener(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.onEnded = mutableState;
        this.rendered = mutableState2;
        this.onFirstFrame = mutableState3;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        if (i == Player.STATE_ENDED) {
            ((Function0) this.onEnded.getValue()).invoke();
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        // rendered is set before the callback runs, so the callback already sees true.
        this.rendered.setValue(true);
        ((Function0) this.onFirstFrame.getValue()).invoke();
    }
}
