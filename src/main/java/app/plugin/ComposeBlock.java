/*
 * Compose content lambda for the plugin screens, chosen by kind. Kind 0 draws the QR login content
 * from the state's bitmap and text, and any other kind draws the plugin settings for the state's
 * current entry. The callbacks are ValueThunk instances over the loading task. They are kept in
 * the composer's remembered slots and rebuilt only when the task instance changes or a slot is
 * still empty, so recompositions reuse the same function objects.
 */
package app.plugin;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeBlock implements Function2 {
    /**
     * 0 selects the QR login branch; every other value selects the settings branch.
     */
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
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Low two bits equal to 2 mean the caller reported its inputs unchanged, which
                // lets shouldExecute skip the body.
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl = composer;
                // Skips the body when the composer reports nothing to do
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    CatalogState catalogState = this.state;
                    Bitmap bitmap = catalogState.qrBitmap;
                    String text = catalogState.qrText;
                    PluginLoadingTask pluginLoadingTask = this.task;
                    boolean taskChanged = composerImpl.changedInstance(pluginLoadingTask);
                    Object remembered = composerImpl.rememberedValue();
                    if (taskChanged || remembered == Composer.Companion.getEmpty()) {
                        // ValueThunk kind 3 sends PluginEvent.EXPORT to the task when the login
                        // content calls it.
                        remembered = new ValueThunk(pluginLoadingTask, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The last flag passed tells the content whether the state already has an
                    // entry.
                    PluginScreensKt.QrLoginContent(bitmap, text, (Function0) remembered, catalogState.getEntry() != null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl2 = composer;
                if (composerImpl2.shouldExecute(shouldRun, changed & 1)) {
                    CatalogEntry catalogEntry = this.state.getEntry();
                    if (catalogEntry == null) {
                        // An empty group keeps the slot layout consistent when there is no entry;
                        // the two distinct keys let the composer tell the branches apart.
                        composerImpl2.startReplaceGroup(1761577150);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(1761577151);
                        PluginLoadingTask pluginLoadingTask2 = this.task;
                        boolean taskChanged = composerImpl2.changedInstance(pluginLoadingTask2);
                        Object remembered = composerImpl2.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (taskChanged || remembered == empty) {
                            // ValueThunk kind 1 sends PluginEvent.SYNC to the task.
                            remembered = new ValueThunk(pluginLoadingTask2, 1);
                            composerImpl2.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        // Second remembered slot, read after the first, holds the SAVE callback
                        // (ValueThunk kind 2); slots are matched by position, so swapping these
                        // reads would give each callback the other's cached value.
                        boolean taskChanged2 = composerImpl2.changedInstance(pluginLoadingTask2);
                        Object remembered2 = composerImpl2.rememberedValue();
                        if (taskChanged2 || remembered2 == empty) {
                            remembered2 = new ValueThunk(pluginLoadingTask2, 2);
                            composerImpl2.updateRememberedValue(remembered2);
                        }
                        PluginScreensKt.PluginSettingsContent(catalogEntry, function0, (Function0) remembered2, composerImpl2, 0);
                        composerImpl2.endReplaceGroup();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
