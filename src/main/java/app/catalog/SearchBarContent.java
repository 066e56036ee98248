/*
 * Replays a call to DiscoverPlaceholders.CatalogList with arguments captured at construction.
 * invoke receives a Composer and a boxed Integer whose value is ignored, and forwards the stored
 * list, style, sets, y_2 value, switches and callbacks. It derives both trailing flag words from
 * minCount and labelRes, which are not passed on as arguments.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.content.PosterCardStyle;
import androidx.compose.runtime.Composer;
import app.platform.y_2;

import java.util.List;
import java.util.Set;

public final class SearchBarContent implements Function2 {
    public final List items;
    public final PosterCardStyle theme;
    public final Set set1;
    public final Set set2;
    public final y_2 stateFlow;
    public final int flags;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int maxCount;
    public final boolean visible;
    public final boolean focused;
    public final Function0 onSubmit;
    public final Function2 parent;
    public final int minCount;
    public final int labelRes;

    public SearchBarContent(List items, PosterCardStyle theme, Set set1, Set set2, y_2 stateFlow, int flags, boolean enabled, Function0 onDismiss, Function1 onSelect, int maxCount, boolean visible, boolean focused, Function0 onSubmit, Function2 parent, int minCount, int labelRes) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before the update: minCount 6 gives 7, and minCount 7 stays
        // 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.minCount | 1);
        int changedDefault = RecomposeScopeImplKt.updateChangedFlags(this.labelRes);
        // Arguments are positional: set1 and set2 share a type, as do the adjacent booleans
        // visible and focused, so swapping either pair compiles but changes behaviour.
        DiscoverPlaceholders.CatalogList(this.items, this.theme, this.set1, this.set2, this.stateFlow, this.flags, this.enabled, this.onDismiss, this.onSelect, this.maxCount, this.visible, this.focused, this.onSubmit, this.parent, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
