package app.plugin;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 shows QR login content. Any other kind shows plugin settings for the current entry, or
 * nothing when there is none.
 */
public final class ComposeBlock implements Function2 {
    public final int kind;
    public final CatalogState state;
    public final PluginLoadingTask task;

    public ComposeBlock(CatalogState catalogState, PluginLoadingTask pluginLoadingTask, int i) {
        this.kind = i;
        this.state = catalogState;
        this.task = pluginLoadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                boolean shouldRun = (changed & 3) != 2;
                d1.v_2 composerImpl = (d1.v_2) composer;
                // Skips the body when the composer reports nothing to do
                if (composerImpl.T(changed & 1, shouldRun)) {
                    CatalogState catalogState = this.state;
                    Bitmap bitmap = catalogState.qrBitmap;
                    String text = catalogState.qrText;
                    PluginLoadingTask pluginLoadingTask = this.task;
                    boolean taskChanged = composerImpl.h(pluginLoadingTask);
                    Object remembered = composerImpl.Q();
                    // The export callback (ValueThunk kind 3) is rebuilt only when the task
                    // changed or nothing was stored yet, so recompositions reuse one instance.
                    if (taskChanged || remembered == d1.o_2.a) {
                        remembered = new ValueThunk(pluginLoadingTask, 3);
                        composerImpl.n0(remembered);
                    }
                    // The final flag is true only when an entry is present.
                    PluginScreensKt.QrLoginContent(bitmap, text, (Function0) remembered, catalogState.entry != null, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                d1.v_2 composerImpl2 = (d1.v_2) composer;
                if (composerImpl2.T(changed & 1, shouldRun)) {
                    CatalogEntry catalogEntry = this.state.entry;
                    if (catalogEntry == null) {
                        // Both branches open with distinct keys and end with p(false). Keep that
                        // pairing when editing either branch.
                        composerImpl2.c0(1761577150);
                        composerImpl2.p(false);
                    } else {
                        composerImpl2.c0(1761577151);
                        PluginLoadingTask pluginLoadingTask2 = this.task;
                        boolean taskChanged = composerImpl2.h(pluginLoadingTask2);
                        Object remembered = composerImpl2.Q();
                        d1.h_2 empty = d1.o_2.a;
                        if (taskChanged || remembered == empty) {
                            // Sync (kind 1) is stored first and save (kind 2) second. Each is
                            // rebuilt only when the task changed or its slot was empty, so keep
                            // this order.
                            remembered = new ValueThunk(pluginLoadingTask2, 1);
                            composerImpl2.n0(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        boolean taskChanged2 = composerImpl2.h(pluginLoadingTask2);
                        Object remembered2 = composerImpl2.Q();
                        if (taskChanged2 || remembered2 == empty) {
                            remembered2 = new ValueThunk(pluginLoadingTask2, 2);
                            composerImpl2.n0(remembered2);
                        }
                        // Receives the sync callback first and the save callback second.
                        PluginScreensKt.PluginSettingsContent(catalogEntry, function0, (Function0) remembered2, composerImpl2, 0);
                        composerImpl2.p(false);
                    }
                } else {
                    composerImpl2.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
