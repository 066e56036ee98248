/*
 * Replays an a.a_2.e call with a captured title and owner whenever it is invoked with a Composer.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int variant;
    public final String title;
    /**
     * Passed to a.a_2.e as given, with no null check here.
     */
    public final wf.a_2 owner;

    public ToggleLambda(String title, wf.a_2 owner, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer workingComposer = (Composer) composer;

        // Both cases make the identical call with d1.w_2.J(1), so the variant value does not
        // change what happens.
        switch (this.variant) {
            case 0: {
                int newChanged = d1.w_2.J(1);
                a.a_2.e(this.title, this.owner, workingComposer, newChanged);
                break;
            }
            default: {
                int newChanged = d1.w_2.J(1);
                a.a_2.e(this.title, this.owner, workingComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
