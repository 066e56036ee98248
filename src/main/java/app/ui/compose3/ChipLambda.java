/*
 * Keeps the arguments of one kf.l_2.d call and repeats that call with the given Composer on every
 * invoke, always returning Unit.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final String text;
    public final wf.a_2 context;
    public final c3.o0_2 icon;
    public final int min;
    public final int max;
    public final c3.p_2 selected;
    /**
     * Holds the changed bits passed to the constructor; invoke sets bit 1 in them before handing
     * them to d1.w_2.J.
     */
    public final int flags;

    public ChipLambda(String text,
                      wf.a_2 context,
                      c3.o0_2 icon,
                      int min,
                      int max,
                      c3.p_2 selected,
                      int changed) {
        this.text = text;
        this.context = context;
        this.icon = icon;
        this.min = min;
        this.max = max;
        this.selected = selected;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer workingComposer = (Composer) composer;
        // Example: a stored value of 6 becomes 7 before conversion, while a stored 7 stays 7,
        // since setting bit 1 again changes nothing.
        int newChanged = d1.w_2.J(this.flags | 1);
        kf.l_2.d(
                this.text,
                this.context,
                this.icon,
                this.min,
                this.max,
                this.selected,
                workingComposer,
                newChanged
        );
        return Unit.INSTANCE;
    }
}
