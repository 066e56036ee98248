/*
 * Compose restart callback that redraws LayoutRenderer.PlaybackFlagsRow with the timeout, both
 * flags and the callback captured at construction. Each call unboxes the changed argument and
 * ignores it, and the row always receives updateChangedFlags(1).
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplyPlaybackFlags implements Function2 {
    public final Function0 callback;
    public final boolean flagA;
    public final boolean flagB;
    public final long timeoutMs;

    /**
     * The changed parameter is accepted but not stored.
     */
    public ApplyPlaybackFlags(long timeoutMs, boolean flagA, boolean flagB, Function0 callback, int changed) {
        this.timeoutMs = timeoutMs;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LayoutRenderer.PlaybackFlagsRow(this.timeoutMs, this.flagA, this.flagB, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
