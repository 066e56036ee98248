package app.ui.content;

import app.player2.PlayerUtils;
import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import r1.r_2;
import ua.n_2;

public final class ModeLambda implements n_2 {
    public final r_2 modifier;
    public final int mode;

    public ModeLambda(r_2 modifier, int id, int mode) {
        this.mode = mode;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        p_2 composer2 = (p_2) composer;
        ((Integer) changed).intValue();
        // Mode 0 draws contentPlaceholder. Every other value, negatives included, draws
        // playerSection. Both receive w_2.J(1) whatever changed holds.
        switch (mode) {
            case 0: {
                ContentComposables.contentPlaceholder(modifier, composer2, w_2.J(1));
                break;
            }
            default: {
                PlayerUtils.playerSection(modifier, composer2, w_2.J(1));
                break;
            }
        }
        return f0_2.a;
    }
}
