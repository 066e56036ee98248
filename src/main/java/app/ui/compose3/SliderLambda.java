/*
 * Captures the arguments of a slider call and on invoke replays them with the Composer into
 * kf.l_2.e when branch is 0, or into kf.l_2.f for any other branch. Both calls get the same
 * arguments in the same order, so the branch only chooses the target.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final int branch;
    public final String label;
    public final wf.a_2 context;
    /**
     * Passed through as given; neither this value nor min and max are range-checked against each
     * other here.
     */
    public final float value;
    public final c3.o0_2 colors;
    public final r1.i_2 interaction;
    public final int min;
    public final int max;
    public final c3.p_2 steps;
    /**
     * Holds the bits from the constructor parameter named changed.
     */
    public final int flags;

    public SliderLambda(String label,
                        wf.a_2 context,
                        float value,
                        c3.o0_2 colors,
                        r1.i_2 interaction,
                        int min,
                        int max,
                        c3.p_2 steps,
                        int changed,
                        int branch) {
        this.branch = branch;
        this.label = label;
        this.context = context;
        this.value = value;
        this.colors = colors;
        this.interaction = interaction;
        this.min = min;
        this.max = max;
        this.steps = steps;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.branch) {
            case 0: {
                Composer workingComposer = (Composer) composer;
                // Both branches OR the stored bits with 1 before d1.w_2.J: a stored 0 becomes 1,
                // and a stored 1 is unchanged.
                int newChanged = d1.w_2.J(this.flags | 1);
                kf.l_2.e(
                        this.label,
                        this.context,
                        this.value,
                        this.colors,
                        this.interaction,
                        this.min,
                        this.max,
                        this.steps,
                        workingComposer,
                        newChanged
                );
                break;
            }
            default: {
                Composer workingComposer = (Composer) composer;
                int newChanged = d1.w_2.J(this.flags | 1);
                kf.l_2.f(
                        this.label,
                        this.context,
                        this.value,
                        this.colors,
                        this.interaction,
                        this.min,
                        this.max,
                        this.steps,
                        workingComposer,
                        newChanged
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
