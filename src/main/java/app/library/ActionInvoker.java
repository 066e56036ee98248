/*
 * Wraps a SectionState, an enabled flag and a Function3 so that a Compose host can later call it
 * as a function of a Composer and an Integer. Each call forwards the stored values and the
 * composer to Item.actionInvokerContent and returns Unit.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionInvoker implements Function2 {
    public final int variant;
    public final SectionState context;
    public final boolean enabled;
    public final Function3 action;

    public ActionInvoker(SectionState context, boolean enabled, Function3 action, int changed, int variant) {
        this.variant = variant;
        this.context = context;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so every variant value renders identically.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only cast, and getClass throws on null. The call always
                // passes updateChangedFlags(1) rather than that Integer.
                Item.actionInvokerContent(this.context, this.enabled, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Item.actionInvokerContent(this.context, this.enabled, this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
