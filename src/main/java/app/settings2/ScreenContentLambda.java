/*
 * Captures every argument of LayoutRenderer.OptionListSetting and draws it again each time it is
 * invoked with a composer, then returns Unit. Only the change flags differ from the stored values:
 * changed gets its lowest bit set and goes through updateChangedFlags, while defaults is passed as
 * stored.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ScreenContentLambda implements Function2 {

    public final String title;

    public final List options;

    /**
     * Selected value, held as a long and passed straight through next to the options list.
     */
    public final long value;

    public final boolean enabled;

    public final Function1 onValueChange;

    public final Function0 onClick;

    public final int changed;

    /**
     * Passed after the composer without going through updateChangedFlags, unlike changed.
     */
    public final int defaults;

    public ScreenContentLambda(String title, List options, long value, boolean enabled, Function1 onValueChange, Function0 onClick, int changed, int defaults) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Recomputed on every invoke from the same stored changed value, so repeated calls pass
        // identical flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LayoutRenderer.OptionListSetting(this.title, this.options, this.value, this.enabled, this.onValueChange, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
