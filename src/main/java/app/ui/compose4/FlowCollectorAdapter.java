/*
 * Flow collector that writes each emitted list into the addons view model. Kind picks the target:
 * the catalog order keys, the disabled catalog keys, or the addon list inside the UI state flow.
 */
package app.ui.compose4;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter implements FlowCollector {
    public final AddonsViewModel holder;
    public final int kind;
  
    public FlowCollectorAdapter(AddonsViewModel holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object emit(Object olValue, Continuation cont) {
        switch (kind) {
            case 0: {
                List catalogList = (List) olValue;
                this.holder.catalogOrderKeys = catalogList;
                return Unit.INSTANCE;
            }
            case 1: {
                List catalogList_1 = (List) olValue;
                // Kind 0 assigns the emitted list itself, while this branch stores the result of
                // toList.
                this.holder.disabledCatalogKeys = CollectionsKt.toList(catalogList_1);
                return Unit.INSTANCE;
            }
            default: {
                List addons = (List) olValue;
                MutableStateFlow flow = this.holder.uiState;
                // withAddons may run several times if another writer updates uiState between the
                // read and compareAndSet, so it must not have side effects; only the result built
                // from the latest value is kept.
                Object value;
                // Retry until the copied state replaces the one it was made from.
                while (!flow.compareAndSet(value = flow.getValue(), AddonsViewModelKt.withAddons((AddonManagerUiState) value, addons))) {
                }
                return Unit.INSTANCE;
            }
        }
    }
    
}
