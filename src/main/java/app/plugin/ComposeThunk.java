/*
 * Restart lambda that re-invokes a composable with saved arguments when Compose recomposes its
 * scope. kind picks the target, first and second are its object arguments, and flag is its
 * boolean. The incoming changed integer is unboxed only to check that it is present. The saved
 * changedFlags, with its lowest bit set, is passed on through an update function.
 */
package app.plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeThunk implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changedFlags;

    /**
     * The first int is the saved changed flags and the second is the kind, the reverse of the
     * field order.
     */
    public ComposeThunk(int i, int i2, Object obj, Object obj2, boolean z) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 recomposes PluginDetailContent with the catalog state, the loading task
                // and the flag.
                PluginScreensKt.PluginDetailContent((CatalogState) this.first, (PluginLoadingTask) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                l7.c_2.f((r1.r_2) this.first, (Function0) this.second, this.flag, composer2, d1.w_2.J(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                d1.p_2 composer3 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                la.b_2.c(this.flag, (n3.j_2) this.first, (v0.q0_2) this.second, composer3, d1.w_2.J(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
