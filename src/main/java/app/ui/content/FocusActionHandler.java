package app.ui.content;

import app.dispatch2.Composer;
import ea.Unit;
import ua.Function2;

// Function2: recomposition restart lambda; the mode selects the composable that is called again
public final class FocusActionHandler implements Function2 {
    public final int mode;
    public final y1.f0_2 state;

    public FocusActionHandler(y1.f0_2 f0_2Var, int i, int i2) {
        this.mode = i2;
        this.state = f0_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 draws RowDecoration, 1 RowBackground, anything else RowOverlay; each passes J(1)
        // and drops the incoming int, so every restart uses the same flags.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowDecoration(this.state, composer, d1.w_2.J(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowBackground(this.state, composer2, d1.w_2.J(1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CatalogRowComponents.RowOverlay(this.state, composer3, d1.w_2.J(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
