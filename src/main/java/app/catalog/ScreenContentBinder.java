/*
 * Replays a call to DiscoverPlaceholders.CatalogScreen with arguments captured at construction.
 * invoke takes a Composer and a boxed Integer and ignores the Integer's value. It forwards the
 * stored CatalogUiState, style, two sets, y_2 value, flags, enabled switch, seven callbacks and
 * r_2 colors, and adds the composer and a single flag word.
 */
package app.catalog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.content.PosterCardStyle;
import androidx.compose.runtime.Composer;
import r1.r_2;
import app.platform.y_2;

import java.util.Set;

public final class ScreenContentBinder implements Function2 {
    public final CatalogUiState state;
    public final PosterCardStyle theme;
    public final Set set1;
    public final Set set2;
    public final y_2 stateFlow;
    public final int flags;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function3 onChange;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onSearch;
    public final Function1 onClear;
    public final Function0 content;
    public final r_2 colors;

    public ScreenContentBinder(CatalogUiState state, PosterCardStyle theme, Set set1, Set set2, y_2 stateFlow, int flags, boolean enabled, Function0 onAction, Function3 onChange, Function1 onOpen, Function1 onClose, Function1 onSearch, Function1 onClear, Function0 content, r_2 colors, int changedFlags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word comes from updateChangedFlags on a fixed constant and does not depend on
        // any field. Arguments are positional: onOpen, onClose, onSearch and onClear are all
        // Function1, and set1 and set2 are both Set, so swapping any such pair compiles yet
        // changes behaviour.
        DiscoverPlaceholders.CatalogScreen(this.state, this.theme, this.set1, this.set2, this.stateFlow, this.flags, this.enabled, this.onAction, this.onChange, this.onOpen, this.onClose, this.onSearch, this.onClear, this.content, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(221185));
        return Unit.INSTANCE;
    }
}
