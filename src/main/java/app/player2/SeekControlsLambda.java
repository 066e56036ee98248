/*
 * Replays a PlayerUtils.SeekControls call whenever Compose invokes this object with a Composer and
 * a changed-flags Integer. The stored values are a start and an end, a seek callback, dismiss and
 * long-press callbacks, and three ConnectionGuard values. invoke passes them in constructor order.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeekControlsLambda implements Function2 {
    public final int extraFlags;
    public final ConnectionGuard focus;
    public final ConnectionGuard hover;
    public final ConnectionGuard pressed;
    public final int flags;
    public final Function0 onDismiss;
    public final Function0 onLongPress;
    public final Function1 onSeek;
    public final long start;
    public final long end;
    public SeekControlsLambda(long start, long end, Function1 onSeek, Function0 onDismiss, ConnectionGuard focus, ConnectionGuard hover, ConnectionGuard pressed, Function0 onLongPress, int $dirty, int extraFlags) {
        this.start = start;
        this.end = end;
        this.onSeek = onSeek;
        this.onDismiss = onDismiss;
        this.focus = focus;
        this.hover = hover;
        this.pressed = pressed;
        this.onLongPress = onLongPress;
        // Here $dirty is kept as flags. invoke ORs 1 into it before updateChangedFlags. extraFlags
        // goes through untouched as the last argument of SeekControls.
        this.flags = $dirty;
        this.extraFlags = extraFlags;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // Only the Composer is read from the arguments; the changed Integer is unboxed and not
        // used.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PlayerUtils.SeekControls(start, end, onSeek, onDismiss, focus, hover, pressed, onLongPress, $composer2, $changed, extraFlags);
        return Unit.INSTANCE;
}
}
