package app.settings2;

/**
 * Mode picks the TimedDelayJob variant (0, 1 or 2). Every mode reads the argument as a y1.u_2 and
 * forwards its long field a, with the same scope and source.
 */
public final class LaunchActionLambda implements ua.k {
    public final int mode;
    public final ud.b0_2 scope;
    public final PluginSettingsViewModel source;

    public LaunchActionLambda(ud.b0_2 scope, PluginSettingsViewModel pluginSettingsViewModel, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.source = pluginSettingsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                long color = ((y1.u_2) value).a;
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 0);
                ud.d0_2.C(this.scope, null, null, job, 3);
                return ea.f0_2.a;
            }
            case 1: {
                long color = ((y1.u_2) value).a;
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 1);
                ud.d0_2.C(this.scope, null, null, job, 3);
                return ea.f0_2.a;
            }
            // Any mode other than 0 or 1 lands here and uses variant 2.
            default: {
                long color = ((y1.u_2) value).a;
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 2);
                ud.d0_2.C(this.scope, null, null, job, 3);
                return ea.f0_2.a;
            }
        }
    }
}
