/*
 * Picks one of two composables by the stored mode and calls it with the stored modifier.
 */
package app.ui.content;

import app.player2.PlayerUtils;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ModeLambda implements Function2 {
    public final Modifier modifier;
    public final int mode;

    public ModeLambda(Modifier modifier, int id, int mode) {
        this.mode = mode;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Mode 0 draws contentPlaceholder, and every other value, such as 1 or -3, goes to
        // playerSection. Both receive flags built from the constant 1 alone, so stored state never
        // reaches the changed bits.
        switch (mode) {
            case 0: {
                ContentComposables.contentPlaceholder(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                PlayerUtils.playerSection(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
