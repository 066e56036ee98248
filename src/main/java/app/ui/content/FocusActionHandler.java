/*
 * Restarts one of three row composables with the captured gradient: mode 0 calls RowDecoration,
 * mode 1 RowBackground, and any other mode RowOverlay, each with flags from updateChangedFlags(1).
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.LinearGradient;

// Function2: recomposition restart lambda; the mode selects the composable that is called again
public final class FocusActionHandler implements Function2 {
    public final int mode;
    /**
     * Shared by every mode; the same gradient is passed to whichever composable is chosen.
     */
    public final LinearGradient state;

    public FocusActionHandler(LinearGradient f0_2Var, int i, int i2) {
        this.mode = i2;
        this.state = f0_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 or 1, negative values included, reaches RowOverlay.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowDecoration(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowBackground(this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowOverlay(this.state, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
