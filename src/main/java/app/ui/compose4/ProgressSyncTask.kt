package app.ui.compose4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings3.LayoutPreferenceStore
import app.sync.AddonRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The catalog-order screen's state: the home catalogs in the user's order. */
data class CatalogOrderUiState(
    val isLoading: Boolean = true,
    val items: List<CatalogOrderItem> = emptyList(),
)

/**
 * The catalog-order view model: every catalog of the installed addons, in the order kept in the
 * layout preferences (catalogs without a saved key follow the ordered ones), each marked disabled
 * when the layout preferences disable it. [update] moves one catalog and saves the new order.
 */
class ProgressSyncTask(
    @JvmField val addonRepository: AddonRepository2,
    @JvmField val layoutPreferenceStore: LayoutPreferenceStore,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(CatalogOrderUiState())

    // The disabled set as last read from the layout preferences, uninstalled catalogs' keys included.
    private var disabledKeys: List<String> = emptyList()

    init {
        viewModelScope.launch {
            combine(
                addonRepository.getInstalledAddons(),
                layoutPreferenceStore.homeCatalogOrderKeys,
                layoutPreferenceStore.disabledHomeCatalogKeys,
            ) { addons, orderKeys, disabledKeys ->
                this@ProgressSyncTask.disabledKeys = disabledKeys
                val entries = addons.flatMap { addon ->
                    addon.catalogs.map { catalog ->
                        val key = "${addon.id}_${catalog.apiType}_${catalog.id}"
                        CatalogOrderEntry(key, key, catalog.name, addon.displayName.ifBlank { addon.name }, catalog.apiType)
                    }
                }
                val position = orderKeys.withIndex().associate { it.value to it.index }
                val ordered = entries.sortedBy { position[it.key] ?: Int.MAX_VALUE }
                ordered.mapIndexed { index, entry ->
                    CatalogOrderItem(
                        entry.key, entry.disableKey, entry.catalogName, entry.addonName, entry.typeLabel,
                        isDisabled = entry.disableKey in disabledKeys,
                        canMoveUp = index > 0,
                        canMoveDown = index < ordered.lastIndex,
                    )
                }
            }.collect { items -> uiState.value = CatalogOrderUiState(false, items) }
        }
    }

    /** Moves the catalog [key] by [delta] places (-1 up, 1 down) and saves the whole order. */
    fun update(delta: Int, key: String) {
        val keys = uiState.value.items.map { it.key }.toMutableList()
        val from = keys.indexOf(key)
        val to = from + delta
        if (from < 0 || to !in keys.indices) return
        keys.add(to, keys.removeAt(from))
        viewModelScope.launch { layoutPreferenceStore.setHomeCatalogOrderKeys(keys) }
    }

    /** Disables the catalog [disableKey] on home, or enables it again, and saves the disabled set. */
    fun toggle(disableKey: String) {
        val keys = if (disableKey in disabledKeys) disabledKeys - disableKey else disabledKeys + disableKey
        viewModelScope.launch { layoutPreferenceStore.setDisabledHomeCatalogKeys(keys) }
    }
}
