package app.settings2;

/**
 * Keeps the arguments for LayoutRenderer.PlaybackFlagsRow and replays them on each invoke. The
 * composer is taken from the first argument.
 */
public final class ApplyPlaybackFlags implements ua.n_2 {
    public final ua.a_2 callback;
    public final boolean flagA;
    public final boolean flagB;
    public final long timeoutMs;

    public ApplyPlaybackFlags(long timeoutMs, boolean flagA, boolean flagB, ua.a_2 callback, int changed) {
        this.timeoutMs = timeoutMs;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d1.p_2 composer = (d1.p_2) composerArg;
        ((Integer) changedArg).intValue();
        LayoutRenderer.PlaybackFlagsRow(this.timeoutMs, this.flagA, this.flagB, this.callback, composer, d1.w_2.J(1));
        return ea.f0_2.a;
    }
}
