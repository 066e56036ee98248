/*
 * Draws one of two integer-option composables from LayoutRenderer again, from a stored value, a
 * change callback, a click callback and a change mask. The caller gives the selector i: 0 draws
 * IntOptionRow and any other value draws IntOptionPicker. Both receive the same arguments in the
 * same order.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntOptionLambda implements Function2 {

    // 0 renders the option row, anything else the option picker.
    public final int i;

    /**
     * Current option value, passed unchanged to whichever composable is drawn.
     */
    public final int value;

    public final Function1 onValueChange;

    public final Function0 onClick;

    /**
     * On each call this is turned into updateChangedFlags(changed | 1).
     */
    public final int changed;

    /**
     * The selector is the last constructor argument and is not range-checked, so any value other
     * than 0, including negatives, draws the picker.
     */
    public IntOptionLambda(int value, Function1 onValueChange, Function0 onClick, int changed, int i) {
        this.i = i;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer cast and the Int unboxing come before the switch, so both branches share
        // them.
        switch (i) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutRenderer.IntOptionRow(this.value, this.onValueChange, this.onClick, composer, changedFlags);
                break;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutRenderer.IntOptionPicker(this.value, this.onValueChange, this.onClick, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
