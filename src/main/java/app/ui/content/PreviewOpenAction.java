/*
 * Turns a callback, a preview and a row into a no-argument action; every mode does the same thing.
 */
package app.ui.content;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Function0: passes the preview's id and API type and the row's addon base URL to the callback
public final class PreviewOpenAction implements Function0 {
    public final int mode;
    public final Function3 onOpen;
    public final MetaPreview preview;
    public final CatalogRow row;

    public PreviewOpenAction(Function3 function3, MetaPreview metaPreview, CatalogRow catalogRow, int i) {
        this.mode = i;
        this.onOpen = function3;
        this.preview = metaPreview;
        this.row = catalogRow;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The getters run at each invoke, not at construction, so the values are read from
                // the captured preview and row objects when the action fires.
                this.onOpen.invoke(this.preview.getId(), this.preview.getApiType(), this.row.getAddonBaseUrl());
                return Unit.INSTANCE;
            default:
                this.onOpen.invoke(this.preview.getId(), this.preview.getApiType(), this.row.getAddonBaseUrl());
                return Unit.INSTANCE;
        }
    }
}
