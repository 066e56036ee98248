/*
 * Re-invokes one of two dialog-rendering composables with a captured label, result callback and
 * dismiss callback when Compose restarts this group. Variant 0 calls render and any other value
 * calls renderDefault; both receive the same arguments.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLauncher implements Function2 {
    public final int variant;
    public final String label;
    public final Function1 onResult;
    public final Function0 onDismiss;
    public final int changedFlags;

    public DialogLauncher(String label, Function1 onResult, Function0 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming flags are only unboxed and then dropped, so a null there throws
        // NullPointerException. ORing in 1 sets Compose's force bit, so the restarted call runs
        // instead of skipping on stale flags.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.variant) {
            case 0:
                String str = this.label;
                Function1 function1 = this.onResult;
                Function0 function0 = this.onDismiss;
                LayoutRenderer.render(str, function1, function0, currentComposer, c);
                break;
            default:
                String str2 = this.label;
                Function1 function12 = this.onResult;
                Function0 function02 = this.onDismiss;
                LayoutRenderer.renderDefault(str2, function12, function02, currentComposer, c);
                break;
        }
        return Unit.INSTANCE;
    }
}
