package app.settings2;

import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import r1.r_2;
import ua.a_2;
import ua.n_2;

/**
 * Two-argument action that calls ComponentsKt.TitledActionButton with the stored values and the
 * composer.
 */
public final class LoadPageAction implements n_2 {
    public final a_2 onDismiss;
    public final boolean showToolbar;
    public final e2.f_2 state;
    public final String subtitle;
    public final String title;
    public final String topBar;
    public final a_2 onClick;
    public final r_2 modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The lowest bit is forced on before w_2.J. For example, changed 6 (110) becomes 7 (111),
        // and 7 stays 7. defaults is passed on unchanged.
        int flags = w_2.J(this.changed | 1);
        ComponentsKt.TitledActionButton(this.title, this.subtitle, this.topBar, this.onClick, this.modifier, this.onDismiss, this.showToolbar, this.state, composer, flags, this.defaults);
        return f0_2.a;
    }

    public LoadPageAction(String title, String subtitle, String topBar, a_2 onClick, r_2 modifier, a_2 onDismiss, boolean showToolbar, e2.f_2 state, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.topBar = topBar;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.showToolbar = showToolbar;
        this.state = state;
        this.changed = changed;
        this.defaults = defaults;
    }
}
