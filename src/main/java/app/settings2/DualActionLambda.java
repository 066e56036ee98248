/*
 * Stores the arguments of one of two settings composables and draws that composable again when
 * called with a composer. One constructor stores a String payload, and invoke then draws
 * LayoutRenderer.ValueRow. The other constructor stores a callback payload, and invoke then draws
 * ComponentsKt.LabelButton. The kind is fixed by the constructor used, so payload always has the
 * type that invoke casts it to.
 */
package app.settings2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {

    // 0 renders a value row, 1 renders a label button.
    public final int i;

    public final String label;

    // A String for the value row, a click callback for the label button.
    public final Object payload;

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier modifier;

    /**
     * Change mask for the composable; each invoke sets its lowest bit and passes it through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Value-row constructor: i becomes 0, so invoke casts payload back to String.
     */
    public DualActionLambda(String label, String payload, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.i = 0;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                String str = (String) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's Int is unboxed but its value is not used; the flags come only from
                // the stored changed value.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutRenderer.ValueRow(this.label, str, this.enabled, this.onClick, this.modifier, composer, changedFlags);
                break;
            default:
                Function0 function0 = (Function0) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The stored onClick and the payload callback reach LabelButton as two separate
                // parameters, third and fifth.
                ComponentsKt.LabelButton(this.label, this.enabled, this.onClick, this.modifier, function0, composer2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Label-button constructor: i becomes 1 and payload is a Function0, placed last before changed
     * rather than second.
     */
    public DualActionLambda(String label, boolean enabled, Function0 onClick, Modifier modifier, Function0 payload, int changed) {
        this.i = 1;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
