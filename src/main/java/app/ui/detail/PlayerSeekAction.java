/*
 * A Function2 that takes a Composer and an Integer and renders a seek preview again from a stored
 * position and duration, choosing between two SeekPreview composables by classId.
 */
package app.ui.detail;

import app.player2.PlayerUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSeekAction implements Function2 {
    public final int classId;
    public final long position;
    public final long duration;

    public PlayerSeekAction(long position, long duration, int flags, int classId) {
        this.classId = classId;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // classId 0 uses CommentOverlayEvent.SeekPreview; every other value, negative ones
            // included, goes to PlayerUtils.SeekPreview. Both pass flags from
            // updateChangedFlags(1), not from the incoming Integer.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.SeekPreview(this.position, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerUtils.SeekPreview(this.position, this.duration, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
