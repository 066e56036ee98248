/*
 * Replays a call to DiscoverPlaceholders.SearchBar with a fixed set of arguments. The constructor
 * captures the title, two switches, two y_2 values, six callbacks, the k2_2 scope and labelRes.
 * invoke is called with a Composer and a boxed Integer, and forwards all captured values in order,
 * together with the composer and two flag words derived through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import s2.k2_2;
import app.platform.y_2;

public final class ContentRenderer implements Function2 {
    public final String title;
    public final boolean enabled;
    public final y_2 set1;
    public final y_2 set2;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final boolean visible;
    public final boolean focused;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final k2_2 scope;
    public final int labelRes;

    public ContentRenderer(String title, boolean enabled, y_2 set1, y_2 set2, Function0 onClick, Function1 onChange, Function0 onDismiss, boolean visible, boolean focused, Function0 onSubmit, Function0 onCancel, Function0 onRetry, k2_2 scope, int changedFlags, int labelRes) {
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
        // The second argument must be an Integer; the unboxing below is only a cast check, and its
        // value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag word is computed from a fixed constant, not from any field.
        int changed = RecomposeScopeImplKt.updateChangedFlags(27649);
        // labelRes feeds only the second flag word; it is not passed to SearchBar as an argument.
        int changedDefault = RecomposeScopeImplKt.updateChangedFlags(this.labelRes);
        // Arguments are positional and several share a type (five Function0 values, two y_2
        // values), so reordering fields or parameters would still compile but would wire callbacks
        // to the wrong slots.
        DiscoverPlaceholders.SearchBar(this.title, this.enabled, this.set1, this.set2, this.onClick, this.onChange, this.onDismiss, this.visible, this.focused, this.onSubmit, this.onCancel, this.onRetry, this.scope, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
