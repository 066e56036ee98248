/*
 * Adapts a three-argument catalog-selection callback into a no-argument action bound to one
 * CatalogRow. When invoked, it reads the row's catalog id, addon id and API type, passes them to
 * the callback in that order, and returns Unit.
 */
package app.home;

import com.sysalin.tv.domain.model.CatalogRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CatalogRowAction implements Function0 {
    public final int kind;
    public final Function3 onCatalogSelected;
    public final CatalogRow row;

    public CatalogRowAction(Function3 function3, CatalogRow catalogRow, int i) {
        this.kind = i;
        this.onCatalogSelected = function3;
        this.row = catalogRow;
    }

    @Override // ua.Function0
    public final Object invoke() {
        // Both branches do the same work, so any kind value reaches the callback with the same
        // three row values.
        switch (this.kind) {
            case 0: {
                CatalogRow catalogRow = this.row;
                String catalogId = catalogRow.getCatalogId();
                String addonId = catalogRow.getAddonId();
                String apiType = catalogRow.getApiType();
                this.onCatalogSelected.invoke(catalogId, addonId, apiType);
                return Unit.INSTANCE;
            }
            default: {
                CatalogRow catalogRow = this.row;
                String catalogId = catalogRow.getCatalogId();
                String addonId = catalogRow.getAddonId();
                String apiType = catalogRow.getApiType();
                this.onCatalogSelected.invoke(catalogId, addonId, apiType);
                return Unit.INSTANCE;
            }
        }
    }
}
