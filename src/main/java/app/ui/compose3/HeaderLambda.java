/*
 * Holds the arguments of a header call, namely a title, a context, an icon, an index and two ua.k
 * callbacks. On invoke it passes them with the Composer to bb.h0_2.j or bb.h0_2.f, chosen by a
 * variant number fixed at construction.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    /**
     * Only 0 is distinguished; every other value, including negatives, selects the bb.h0_2.f call.
     */
    public final int variant;
    public final String title;
    public final wf.a_2 context;
    public final c3.o0_2 icon;
    /**
     * Passed through unchanged as an int; no range is checked here.
     */
    public final int index;
    public final ua.k onClick;
    public final ua.k onDismiss;

    public HeaderLambda(String title,
                        wf.a_2 context,
                        c3.o0_2 icon,
                        int index,
                        ua.k onClick,
                        ua.k onDismiss,
                        int changed,
                        int variant) {
        this.variant = variant;
        this.title = title;
        this.context = context;
        this.icon = icon;
        this.index = index;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer workingComposer = (Composer) composer;
                // Both branches hand on d1.w_2.J(1) rather than any captured value and pass the
                // same eight arguments in the same order, so the variant only changes the target
                // function.
                int newChanged = d1.w_2.J(1);
                bb.h0_2.j(
                        this.title,
                        this.context,
                        this.icon,
                        this.index,
                        this.onClick,
                        this.onDismiss,
                        workingComposer,
                        newChanged
                );
                break;
            }
            default: {
                Composer workingComposer = (Composer) composer;
                int newChanged = d1.w_2.J(1);
                bb.h0_2.f(
                        this.title,
                        this.context,
                        this.icon,
                        this.index,
                        this.onClick,
                        this.onDismiss,
                        workingComposer,
                        newChanged
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
