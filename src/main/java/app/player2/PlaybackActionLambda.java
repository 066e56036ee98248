/*
 * Drives one of two composables that each take a String and a long: kind 0 calls
 * PlayerUtils.PlaybackAction and any other kind calls StreamUtilsKt.SectionHeader. Both receive
 * the same text and value.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.stream.StreamUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackActionLambda implements Function2 {
    public final int kind;
    public final String text;
    public final long value;
    public final int flags;
    /**
     * flags carries the caller's changed bits. invoke ORs in 1 before updateChangedFlags, so for
     * flags 6 the value passed on is built from 7.
     */
    public PlaybackActionLambda(int flags, int kind, long value, String text) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.flags = flags;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The two branches differ only in the target function; the Composer cast and the flag
        // computation are identical.
        switch (kind) {case 0: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PlayerUtils.PlaybackAction(text, value, $composer2, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StreamUtilsKt.SectionHeader(text, value, $composer2, $changed);
                return Unit.INSTANCE;
            }
        }
}
}
