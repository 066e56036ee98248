package app.settings2;

/**
 * Composable callback that redraws ComponentsKt.DimmedIcon with the two captured flags.
 */
public final class ApplyDisplayFlags implements ua.n_2 {
    public final boolean flagA;
    public final boolean flagB;

    public ApplyDisplayFlags(int changed, boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d1.p_2 composer = (d1.p_2) composerArg;
        ((Integer) changedArg).intValue();
        ComponentsKt.DimmedIcon(this.flagA, this.flagB, composer, d1.w_2.J(1));
        return ea.f0_2.a;
    }
}
