/*
 * Replays one of three row composables with a stored name, enabled flag, Modifier and callback.
 * The constructor used fixes which one runs: kind 0 calls PlayerUtils.TrackItem, kind 1 calls
 * SelectionItemsKt.TrackItem, and kind 2 calls SubtitleStyleKt.SettingRow. The callback field is
 * typed as Function so one slot can hold either a Function0 or a ComposableLambda.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.ui.SelectionItemsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackLambda implements Function2 {
    public final int kind;
    public final String name;
    public final Function callback;
    public final Modifier theme;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;
    /**
     * Kind 0 is chosen when a Function0 comes before enabled. The three constructors differ only
     * in parameter order and callback type, so that order decides which composable is drawn.
     */
    public TrackLambda(String name, Function0 callback, boolean enabled, Modifier theme, int flags, int extraFlags) {
        this.kind = 0;
        this.name = name;
        this.callback = callback;
        this.enabled = enabled;
        this.theme = theme;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    /**
     * Kind 2 stores a ComposableLambda, which SettingRow receives as its content.
     */
    public TrackLambda(String name, boolean enabled, Modifier theme, ComposableLambda callback, int flags, int extraFlags) {
        this.kind = 2;
        this.name = name;
        this.enabled = enabled;
        this.theme = theme;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    /**
     * Kind 1 is chosen when theme comes before enabled and the callback is a Function0.
     */
    public TrackLambda(String name, Modifier theme, boolean enabled, Function0 callback, int flags, int extraFlags) {
        this.kind = 1;
        this.name = name;
        this.theme = theme;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) callback;
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PlayerUtils.TrackItem($changed, extraFlags, $composer2, name, theme, onClick, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClick = (Function0) callback;
                Composer $composer3 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // SelectionItemsKt.TrackItem takes its arguments in the same order as
                // PlayerUtils.TrackItem: flags first, Composer third, then name, theme, callback
                // and enabled.
                SelectionItemsKt.TrackItem($changed2, extraFlags, $composer3, name, theme, onClick, enabled);
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda content = (ComposableLambda) callback;
                Composer $composer4 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // SettingRow takes the flags after the Composer and extraFlags last, an order that
                // differs from the two TrackItem calls.
                SubtitleStyleKt.SettingRow(name, enabled, theme, content, $composer4, $changed3, extraFlags);
                return Unit.INSTANCE;
            }
        }
}
}
