/*
 * Compose restart callback that re-runs ComponentsKt.DimmedIcon with the two flags captured at
 * construction. Each call unboxes the incoming changed value but does not use it, and passes fixed
 * changed flags of 1 instead.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyDisplayFlags implements Function2 {
    public final boolean flagA;
    public final boolean flagB;

    public ApplyDisplayFlags(int changed, boolean flagA, boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComponentsKt.DimmedIcon(this.flagA, this.flagB, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
