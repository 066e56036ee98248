package app.ui.actions;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function0: hands a catalog row's preview and the row to the callback (a poster card's long press)
public final class PreviewRowAction implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final MetaPreview preview;
    public final CatalogRow row;

    public PreviewRowAction(Function2 function2, MetaPreview metaPreview, CatalogRow catalogRow, int i) {
        this.mode = i;
        this.callback = function2;
        this.preview = metaPreview;
        this.row = catalogRow;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.preview, this.row);
        return Unit.INSTANCE;
    }
}
