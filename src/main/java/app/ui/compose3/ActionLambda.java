/*
 * Captures a label, an owner, colors and a Function5 content block, and replays them into one of
 * two ng.b_2 functions each time it is invoked with a Composer. The captured fields are final, so
 * every invocation passes the same values and only the composer differs.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final String label;
    public final wf.a_2 owner;
    public final c3.o0_2 colors;
    public final Function5 content;

    public ActionLambda(String label,
                        wf.a_2 owner,
                        c3.o0_2 colors,
                        Function5 content,
                        int changed,
                        int variant) {
        this.variant = variant;
        this.label = label;
        this.owner = owner;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 calls ng.b_2.e; every other value, including any negative one, calls ng.b_2.d
        // with the same arguments in the same order.
        switch (this.variant) {
            case 0: {
                Composer workingComposer = (Composer) composer;
                int newChanged = d1.w_2.J(1);
                ng.b_2.e(this.label, this.owner, this.colors, this.content, workingComposer, newChanged);
                break;
            }
            default: {
                Composer workingComposer = (Composer) composer;
                int newChanged = d1.w_2.J(1);
                ng.b_2.d(this.label, this.owner, this.colors, this.content, workingComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
