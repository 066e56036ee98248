/*
 * Builds a no-argument callback that first hands the stored preview to onPreview and then, only
 * when advancing is enabled and itemCount is positive, runs onAdvance. Both switch branches do the
 * same.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.MetaPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreviewAdvanceAction implements Function0 {
    public final int classId;
    public final Function1 onPreview;
    public final MetaPreview preview;
    public final boolean advanceEnabled;
    public final int itemCount;
    public final Function0 onAdvance;

    public PreviewAdvanceAction(Function1 function1, MetaPreview metaPreview, boolean z, int i, Function0 function0, int i2) {
        this.classId = i2;
        this.onPreview = function1;
        this.preview = metaPreview;
        this.advanceEnabled = z;
        this.itemCount = i;
        this.onAdvance = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.onPreview.invoke(this.preview);
                // onPreview always runs first, even when advancing is then skipped; for example
                // advanceEnabled true with itemCount 0 calls onPreview alone, while itemCount 3
                // calls both in that order.
                if (this.advanceEnabled && this.itemCount > 0) {
                    this.onAdvance.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.onPreview.invoke(this.preview);
                if (this.advanceEnabled && this.itemCount > 0) {
                    this.onAdvance.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
