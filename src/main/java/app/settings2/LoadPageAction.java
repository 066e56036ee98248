/*
 * Holds the arguments for one TitledActionButton call and re-issues that call with the same values
 * whenever invoke runs with a Composer, ignoring the second argument and returning Unit.INSTANCE.
 */
package app.settings2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoadPageAction implements Function2 {
    public final Function0 onDismiss;
    public final boolean showToolbar;
    public final ImageVector state;
    public final String subtitle;
    public final String title;
    public final String topBar;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets bit 0 of the stored mask before updateChangedFlags adjusts it; for
        // example a stored changed of 6 enters the call as 7, while defaults is passed on
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // onDismiss is passed sixth, after modifier, following the constructor order rather than
        // the field declaration order.
        ComponentsKt.TitledActionButton(this.title, this.subtitle, this.topBar, this.onClick, this.modifier, this.onDismiss, this.showToolbar, this.state, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }

    public LoadPageAction(String title, String subtitle, String topBar, Function0 onClick, Modifier modifier, Function0 onDismiss, boolean showToolbar, ImageVector state, int changed, int defaults) {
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
