/*
 * Produces a value on demand by passing the PagedSource's source and the key to IconPainters.load
 * on every invoke; both mode branches make the identical call, so the result does not depend on
 * mode.
 */
package app.settings3;

import app.ui.stream.IconPainters;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueSupplier implements Function0 {
    public final int mode;
    public final PagedSource holder;
    public final String key;

    public ValueSupplier(@NotNull PagedSource $valueProvider, @NotNull String $k, int classId) {
        this.mode = classId;
        this.holder = $valueProvider;
        this.key = $k;
    }

    @Nullable
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return IconPainters.load(this.holder.source, this.key);
            }
            default: {
                return IconPainters.load(this.holder.source, this.key);
            }
        }
    }
}
