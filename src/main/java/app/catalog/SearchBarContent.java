package app.catalog;

import app.ui.content.PosterCardStyle;
import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import ua.a_2;
import ua.k;
import ua.n_2;
import app.platform.y_2;

import java.util.List;
import java.util.Set;

/**
 * Holds every CatalogList argument so that the call can be repeated with a new composer.
 */
public final class SearchBarContent implements n_2 {
    public final List items;
    public final PosterCardStyle theme;
    public final Set set1;
    public final Set set2;
    public final y_2 stateFlow;
    public final int flags;
    public final boolean enabled;
    public final a_2 onDismiss;
    public final k onSelect;
    public final int maxCount;
    public final boolean visible;
    public final boolean focused;
    public final a_2 onSubmit;
    public final n_2 parent;
    public final int minCount;
    public final int labelRes;

    public SearchBarContent(List items, PosterCardStyle theme, Set set1, Set set2, y_2 stateFlow, int flags, boolean enabled, a_2 onDismiss, k onSelect, int maxCount, boolean visible, boolean focused, a_2 onSubmit, n_2 parent, int minCount, int labelRes) {
        this.items = items;
        this.theme = theme;
        this.set1 = set1;
        this.set2 = set2;
        this.stateFlow = stateFlow;
        this.flags = flags;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.maxCount = maxCount;
        this.visible = visible;
        this.focused = focused;
        this.onSubmit = onSubmit;
        this.parent = parent;
        this.minCount = minCount;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // minCount is passed with its lowest bit forced on as the first flags argument.
        int changed = w_2.J(this.minCount | 1);
        // labelRes goes in unchanged as the second flags argument, not as a resource.
        int changedDefault = w_2.J(this.labelRes);
        DiscoverPlaceholders.CatalogList(this.items, this.theme, this.set1, this.set2, this.stateFlow, this.flags, this.enabled, this.onDismiss, this.onSelect, this.maxCount, this.visible, this.focused, this.onSubmit, this.parent, composer, changed, changedDefault);
        return f0_2.a;
    }
}
