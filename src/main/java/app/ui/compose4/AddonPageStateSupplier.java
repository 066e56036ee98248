/*
 * Supplies, on demand, either a freshly built snapshot of the addon page for the config server or
 * the view model's current serverState, depending on kind.
 */
package app.ui.compose4;

import com.sysalin.tv.core.server.AddonConfigServer;
import com.sysalin.tv.domain.model.Addon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AddonPageStateSupplier implements Function0 {
    public final AddonsViewModel owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The snapshot is built from the installedAddons value at call time, so each
                // invoke reflects the latest ui state. Catalog entries come from the view model's
                // order keys and disabled keys.
                List list = ((AddonManagerUiState) this.owner.uiState.getValue()).getInstalledAddons();
                AddonsViewModel addonsViewModel = this.owner;
                ArrayList arrayListF = AddonsViewModel.buildCatalogEntries(list, addonsViewModel.catalogOrderKeys, addonsViewModel.disabledCatalogKeys);
                // Each addon becomes one AddonInfo, in list order, holding the base URL, a display
                // name and the description.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Addon addon = (Addon) it.next();
                    String baseUrl = addon.getBaseUrl();
                    String str = addon.getDisplayName();
                    // Blank display names fall back to the base URL
                    if (StringsKt.isBlank(str)) {
                        str = addon.getBaseUrl();
                    }
                    arrayList.add(new AddonConfigServer.AddonInfo(baseUrl, str, addon.getDescription()));
                }
                // Each catalog entry is copied field by field into a CatalogInfo, including its
                // disabled flag, keeping the order buildCatalogEntries produced.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListF, 10));
                Iterator it2 = arrayListF.iterator();
                while (it2.hasNext()) {
                    QrCatalogEntry qrCatalogEntry = (QrCatalogEntry) it2.next();
                    arrayList2.add(new AddonConfigServer.CatalogInfo(qrCatalogEntry.getKey(), qrCatalogEntry.getDisableKey(), qrCatalogEntry.getCatalogName(), qrCatalogEntry.getAddonName(), qrCatalogEntry.getTypeLabel(), qrCatalogEntry.isDisabled()));
                }
                return new AddonConfigServer.PageState(arrayList, arrayList2);
            default:
                // Any kind other than 0 returns the stored serverState without building anything.
                return this.owner.serverState;
        }
    }

    public AddonPageStateSupplier(AddonsViewModel addonsViewModel, int i) {
        this.kind = i;
        this.owner = addonsViewModel;
    }
}
