package app.ui.detail;

import com.sysalin.tv.domain.model.MetaPreview;

public final class PreviewAdvanceAction implements ua.a_2 {
    public final int classId;
    public final ua.k onPreview;
    public final MetaPreview preview;
    public final boolean advanceEnabled;
    public final int itemCount;
    public final ua.a_2 onAdvance;

    public PreviewAdvanceAction(ua.k function1, MetaPreview metaPreview, boolean z, int i, ua.a_2 function0, int i2) {
        this.classId = i2;
        this.onPreview = function1;
        this.preview = metaPreview;
        this.advanceEnabled = z;
        this.itemCount = i;
        this.onAdvance = function0;
    }

    /**
     * The preview callback always runs first. onAdvance follows only when advancing is enabled and
     * itemCount is above zero, so a zero or negative count shows the preview without advancing.
     * Both branches behave alike.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.onPreview.invoke(this.preview);
                if (this.advanceEnabled && this.itemCount > 0) {
                    this.onAdvance.invoke();
                }
                return ea.f0_2.a;
            default:
                this.onPreview.invoke(this.preview);
                if (this.advanceEnabled && this.itemCount > 0) {
                    this.onAdvance.invoke();
                }
                return ea.f0_2.a;
        }
    }
}
