package app.settings2;

/**
 * Composable callback. Mode 0 draws ComponentsKt.IconContainer and every other mode calls
 * l7.c_2.g, both with the same context and target.
 */
public final class DebugSettingsLambda implements ua.n_2 {
    public final int mode;
    public final l1.e_2 target;

    public DebugSettingsLambda(r1.r_2 modifier, l1.e_2 target, int changed, int mode) {
        this.mode = mode;
        this.context = modifier;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        d1.p_2 composer = (d1.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only cast, never used. The flags come from fixed constants.
        switch (mode) {
            case 0:
                int flags = d1.w_2.J(55);
                ComponentsKt.IconContainer(this.context, this.target, composer, flags);
                return ea.f0_2.a;
            default:
                int otherFlags = d1.w_2.J(49);
                l7.c_2.g(this.context, this.target, composer, otherFlags);
                return ea.f0_2.a;
        }
    }

    public final r1.r_2 context;
}
