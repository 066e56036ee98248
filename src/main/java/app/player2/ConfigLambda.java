/*
 * Replays one of two composable calls with stored arguments, chosen by kind: kind 0 calls
 * PlayerUtils.ConfigItem and any other kind calls PlayerComponentsKt.LabeledContent. The fields
 * value and callback are loosely typed so both calls can share them. invoke casts them to the
 * types the chosen call needs.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final Function callback;
    public final float scale;
    /**
     * The caller must pair kind with matching types. Kind 0 needs a Function1 value and a
     * Function0 callback; any other kind needs a String value and a ComposableLambda callback. A
     * mismatch only surfaces inside invoke, as a ClassCastException.
     */
    public ConfigLambda(float scale, Object value, Function callback, int $dirty, int kind) {
        this.kind = kind;
        this.scale = scale;
        this.value = value;
        this.callback = callback;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerUtils.ConfigItem(scale, (Function1) value, (Function0) callback, $composer2, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) $composer;
                ((Integer) changed).intValue(); int $changed = RecomposeScopeImplKt.updateChangedFlags(391);
                PlayerComponentsKt.LabeledContent(scale, (String) value, (ComposableLambda) callback, $composer2, $changed);
                return Unit.INSTANCE;
            }
        }
}
}
