/*
 * Captures a Video, four booleans, a ConnectionGuard and a toggle callback for one
 * PlayerUtils.VideoControls call. It replays them each time Compose invokes this object with a
 * Composer and a changed-flags Integer.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import com.sysalin.tv.domain.model.Video;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoControlsLambda implements Function2 {
    public final Video video;
    public final boolean isWatched;
    public final boolean isPlaying;
    public final boolean isLive;
    public final ConnectionGuard progress;
    public final boolean isMuted;
    public final Function0 onToggle;
    /**
     * Four boolean parameters sit in a row, in this constructor and in VideoControls, so their
     * order must stay identical in both or the flags are swapped without any error. $dirty is not
     * stored.
     */
    public VideoControlsLambda(Video video, boolean isWatched, boolean isPlaying, boolean isLive, ConnectionGuard progress, boolean isMuted, Function0 onToggle, int $dirty) {
        this.video = video;
        this.isWatched = isWatched;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.progress = progress;
        this.isMuted = isMuted;
        this.onToggle = onToggle;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The Composer is cast without a check; the flags come from a fixed constant through
        // updateChangedFlags.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(1); PlayerUtils.VideoControls(video, isWatched, isPlaying, isLive, progress, isMuted, onToggle, $composer2, changed2);
        return Unit.INSTANCE;
}
}
