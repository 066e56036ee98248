package androidx.lifecycle

import app.catalog.DiscoverViewModel
import app.catalog.mutableUiState
import app.coroutines.Loading
import app.coroutines.Success
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Async bodies merged into one class; kind picks the body, the receiver is the scope it runs in.
 * Kind 7 (SyncCoroutine searchCatalogs): one catalog's search for the query.
 */
class i0_2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, completion: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth, sixth)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            else -> {
                // Searches the catalog and adds its row; titles another catalog already showed
                // (seenIds) are left out, and a catalog with nothing new adds no row.
                val viewModel = first as DiscoverViewModel
                val addon = second as Addon
                val catalog = third as CatalogDescriptor
                val query = fourth as String
                val seenIds = fifth as MutableSet<String>
                val normalizedQuery = sixth as String
                val result = viewModel.catalogRepository.loadCatalog(
                    addon.baseUrl, addon.id, addon.displayName, catalog.id, catalog.name, catalog.apiType, 0, 100, false,
                    mapOf("search" to query)
                ).first { it !is Loading }
                val row = (result as? Success)?.data ?: return Unit
                // Titles whose name starts with the query come first, the rest keep the
                // catalog's order.
                val items = row.items.filter { seenIds.add(it.id) }
                    .sortedBy { if (it.name.lowercase(Locale.ROOT).startsWith(normalizedQuery)) 0 else 1 }
                if (items.isEmpty()) return Unit
                viewModel.mutableUiState.update { it.copy(searchRows = it.searchRows + row.copy(items = items)) }
            }
        }
        return Unit
    }
}
