package app.catalog;

import app.ui.content.PosterCardStyle;
import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import r1.r_2;
import ua.a_2;
import ua.k;
import ua.n_2;
import ua.o_2;
import app.platform.y_2;

import java.util.Set;

/**
 * Captures every CatalogScreen argument so that the screen can be recomposed with a supplied
 * composer.
 */
public final class ScreenContentBinder implements n_2 {
    public final CatalogUiState state;
    public final PosterCardStyle theme;
    public final Set set1;
    public final Set set2;
    public final y_2 stateFlow;
    public final int flags;
    public final boolean enabled;
    public final a_2 onAction;
    public final o_2 onChange;
    public final k onOpen;
    public final k onClose;
    public final k onSearch;
    public final k onClear;
    public final a_2 content;
    public final r_2 colors;

    public ScreenContentBinder(CatalogUiState state, PosterCardStyle theme, Set set1, Set set2, y_2 stateFlow, int flags, boolean enabled, a_2 onAction, o_2 onChange, k onOpen, k onClose, k onSearch, k onClear, a_2 content, r_2 colors, int changedFlags) {
        this.state = state;
        this.theme = theme;
        this.set1 = set1;
        this.set2 = set2;
        this.stateFlow = stateFlow;
        this.flags = flags;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.content = content;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The same constant flag value is passed on every call, whatever the captured state holds.
        DiscoverPlaceholders.CatalogScreen(this.state, this.theme, this.set1, this.set2, this.stateFlow, this.flags, this.enabled, this.onAction, this.onChange, this.onOpen, this.onClose, this.onSearch, this.onClear, this.content, this.colors, composer, w_2.J(221185));
        return f0_2.a;
    }
}
