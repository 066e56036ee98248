/*
 * Handles results arriving from a flow, with kind choosing what to do. Kind 1 handles search
 * results: it adds each returned name to a shared concurrent set and publishes the first eight
 * names in sorted order as the UI state's catalog rows. Kind 2 handles catalog loads: a success
 * caches the row under a catalog key, and a failure may set an error. In both kind 2 cases it then
 * lowers the view model's pageIndex and calls extractTracks. Both kinds drop a result once the
 * user's query or selected catalog no longer matches key.
 */
package app.callbacks3

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import app.catalog.CatalogUiState
import app.catalog.DiscoverViewModel
import app.catalog.LanguageComparator
import app.coroutines.ApiResult
import app.coroutines.Success as CatalogSuccess
import app.coroutines.Loading as CatalogIdle
import app.coroutines.Error as CatalogFailure
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * The four Any? fields are cast per kind. For kind 1, addon is the shared name set and descriptor
 * is the string given to LanguageComparator. For kind 2, addon is an Addon and descriptor is a
 * CatalogDescriptor. In both kinds, holder is the DiscoverViewModel and key is the query or
 * catalog the result belongs to.
 */
internal class FlowEmitter(
    val holder: Any?, val key: Any?, val addon: Any?,
    val descriptor: Any?, val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val discoverUiState = value as ApiResult
                val flow = addon as ConcurrentHashMap.KeySetView<String, Boolean>
                val stateFlow = (holder as DiscoverViewModel).uiStateFlow
                var bot = false
                // Results from a superseded query are ignored, because the trimmed current search
                // query must still equal key.
                if (discoverUiState is CatalogSuccess && stateFlow.value.searchQuery.trim().toString() == key as String) {
                    val metaItems = discoverUiState.data as CatalogRow
                    for (metaPreview in metaItems.items) {
                        // add returns false for a name already in the set, so repeats across
                        // emissions don't count as new; if nothing new arrived, bot stays false
                        // and the state is left untouched.
                        if (flow.add(metaPreview.name)) {
                            bot = true
                        }
                    }
                    if (bot) {
                        val lffAbbr = descriptor as String
                        // The whole set is sorted each time, not just this batch; with 12 distinct
                        // names collected, all 12 are ordered and only the first 8 become
                        // catalogRows.
                        val items = flow.sortedWith(ad.x_2(25, LanguageComparator(lffAbbr, 0))).take(8)
                        var current: CatalogUiState
                        // The compare-and-set loop retries whenever another writer changed the
                        // state between the read and the write, so their changes to other fields
                        // are kept.
                        do {
                            current = stateFlow.value
                        } while (!stateFlow.compareAndSet(current, current.copy(catalogRows = items)))
                    }
                }
            }

            2 -> {
                val catalogResult = value as ApiResult
                val catalog = descriptor as CatalogDescriptor
                val selectedCatalog = key as String
                val flow = holder as DiscoverViewModel
                val cachedRows = flow.descriptorByKey
                val state = flow.state
                if (catalogResult is CatalogSuccess) {
                    if (state.value.selectedCatalog.trim().toString() == selectedCatalog) {
                        // The key combines addon id, API type and catalog id, so a later success
                        // for the same catalog replaces the earlier row.
                        cachedRows.put(
                            DiscoverViewModel.catalogKey((addon as Addon).id, catalog.apiType, catalog.id),
                            catalogResult.data as CatalogRow?,
                        )
                        // pageIndex goes down by one per finished load and is clamped at zero: 2
                        // becomes 1, and 0 stays 0.
                        val i = flow.pageIndex - 1
                        flow.pageIndex = if (i >= 0) i else 0
                        flow.extractTracks()
                    }
                } else if (catalogResult is CatalogFailure) {
                    if (state.value.selectedCatalog.trim().toString() == selectedCatalog) {
                        val i = flow.pageIndex - 1
                        flow.pageIndex = if (i >= 0) i else 0
                        // The error shows only when no catalog row is cached yet; if error is
                        // null, a fixed fallback message is used.
                        if (cachedRows.isEmpty()) {
                            val uiStateFlow = flow.uiStateFlow
                            var current: CatalogUiState
                            do {
                                current = uiStateFlow.value
                                val errorMessage = catalogResult.error ?: "Search failed"
                            } while (!uiStateFlow.compareAndSet(current, current.copy(error = errorMessage)))
                        }
                        flow.extractTracks()
                    }
                } else if (catalogResult != CatalogIdle) {
                    throw NoWhenBranchMatchedException()
                }
            }

        }
    }
}
