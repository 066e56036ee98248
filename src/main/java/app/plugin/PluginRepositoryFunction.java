/*
 * Restart lambda that re-invokes RepositoryItem with one repository, its two callbacks and its two
 * flags when Compose recomposes that item. The incoming changed integer is unboxed only to check
 * that it is present, and a fixed flag of 1 is passed through updateChangedFlags.
 */
package app.plugin;

import com.sysalin.tv.domain.model.PluginRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PluginRepositoryFunction implements Function2 {
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final Function0 secondAction;
    public final Function0 firstAction;
    public final PluginRepository repository;

    /**
     * Arguments map in order to repository, firstAction, secondAction, firstFlag and secondFlag;
     * the trailing int is not stored.
     */
    public PluginRepositoryFunction(PluginRepository pluginRepository, Function0 function0, Function0 function02, boolean z, boolean z2, int i) {
        this.repository = pluginRepository;
        this.firstAction = function0;
        this.secondAction = function02;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PluginScreensKt.RepositoryItem(this.repository, this.firstAction, this.secondAction, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
