/*
 * Composable lambda that renders one of three UI pieces from the same key string and flag, with
 * kind choosing which piece when Compose invokes it with a composer.
 */
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.player2.PlayerOverlays;

import app.ui.stream.StreamUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int kind;
  public final boolean flag;
    public final String key;
    
    public ActionDispatcher(String key, int changed, int kind, boolean flag) {
        this.kind = kind;
        this.key = key;
        this.flag = flag;
    }
 
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 shows an info line, 1 a simple input dialog, and any other value, such as 2 or
        // -1, a backdrop image; each receives key and flag unchanged.
        switch (changed) {
            case 0: {
                // The flags passed on come from a fixed constant through updateChangedFlags, not
                // from changedArg, which is only cast to Integer and then discarded.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddonScreensKt.infoLine(key, flag, composer, flags);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerOverlays.SimpleInputDialog(key, flag, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                StreamUtilsKt.BackdropImage(key, flag, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
    
}
