package app.settings2;

import java.util.List;

/**
 * Holds the arguments of one OptionListSetting call so the same call can be made again. The
 * options list is stored by reference, not copied.
 */
public final class ScreenContentLambda implements ua.n_2 {

    public final String title;

    public final List options;

    public final long value;

    public final boolean enabled;

    public final ua.k onValueChange;

    public final ua.a_2 onClick;

    public final int changed;

    public final int defaults;

    public ScreenContentLambda(String title, List options, long value, boolean enabled, ua.k onValueChange, ua.a_2 onClick, int changed, int defaults) {
        this.title = title;
        this.options = options;
        this.value = value;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is always set before use, while defaults is passed through
        // unchanged.
        int changedFlags = d1.w_2.J(this.changed | 1);
        LayoutRenderer.OptionListSetting(this.title, this.options, this.value, this.enabled, this.onValueChange, this.onClick, composer, changedFlags, this.defaults);
        return ea.f0_2.a;
    }
}
