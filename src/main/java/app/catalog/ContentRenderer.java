package app.catalog;

import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import s2.k2_2;
import ua.a_2;
import ua.k;
import ua.n_2;
import app.platform.y_2;

/**
 * Holds every SearchBar argument so the bar can be recomposed with a supplied composer.
 */
public final class ContentRenderer implements n_2 {
    public final String title;
    public final boolean enabled;
    public final y_2 set1;
    public final y_2 set2;
    public final a_2 onClick;
    public final k onChange;
    public final a_2 onDismiss;
    public final boolean visible;
    public final boolean focused;
    public final a_2 onSubmit;
    public final a_2 onCancel;
    public final a_2 onRetry;
    public final k2_2 scope;
    public final int labelRes;

    public ContentRenderer(String title, boolean enabled, y_2 set1, y_2 set2, a_2 onClick, k onChange, a_2 onDismiss, boolean visible, boolean focused, a_2 onSubmit, a_2 onCancel, a_2 onRetry, k2_2 scope, int changedFlags, int labelRes) {
        this.title = title;
        this.enabled = enabled;
        this.set1 = set1;
        this.set2 = set2;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.focused = focused;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.scope = scope;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The first flags argument is the fixed value 27649, passed on every call.
        int changed = w_2.J(27649);
        // labelRes goes in as the second flags argument.
        int changedDefault = w_2.J(this.labelRes);
        DiscoverPlaceholders.SearchBar(this.title, this.enabled, this.set1, this.set2, this.onClick, this.onChange, this.onDismiss, this.visible, this.focused, this.onSubmit, this.onCancel, this.onRetry, this.scope, composer, changed, changedDefault);
        return f0_2.a;
    }
}
