/*
 * Collects the results of one catalog request into HomeViewModel. A result whose requestId is no
 * longer the view model's activeRequestId is dropped. A success stores the row under its catalog
 * key. A success or a failure lowers the shared pending request count, clears refreshing once that
 * count reaches zero and then calls refreshHome. Idle results do nothing.
 */
package app.home

import android.util.Log
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.network.CatalogResult

class CatalogResultCollector(
    private val requestId: Long,
    private val viewModel: HomeViewModel,
    private val addon: Addon,
    private val catalogDescriptor: CatalogDescriptor,
    private val pendingDecremented: Ref.BooleanRef
) : FlowCollector<CatalogResult<CatalogRow>> {
    override suspend fun emit(value: CatalogResult<CatalogRow>) {
        // A newer load changes activeRequestId, so answers from an older load never reach
        // catalogRowsByKey or the pending count.
        if (requestId != viewModel.activeRequestId) return

        when (value) {
            is CatalogResult.Success -> {
                val key = viewModel.catalogKey(
                    addonId = addon.id,
                    type = catalogDescriptor.apiType,
                    catalogId = catalogDescriptor.id
                )
                val row = value.value
                viewModel.catalogRowsByKey[key] = row
                // The shared BooleanRef lets a collector lower the count only on its first result.
                // A flow that emits twice therefore counts once. coerceAtLeast(0) keeps the count
                // from going below zero.
                if (!pendingDecremented.element) {
                    viewModel.pendingRequestCount = (viewModel.pendingRequestCount - 1).coerceAtLeast(0)
                    pendingDecremented.element = true
                }
                Log.d(
                    "HomeViewModel",
                    "Home catalog loaded addonId=${addon.id} type=${catalogDescriptor.apiType} catalogId=${catalogDescriptor.id} items=${row.items.size} pending=${viewModel.pendingRequestCount}"
                )
                if (viewModel.pendingRequestCount == 0) {
                    viewModel.refreshing = false
                }
                // refreshHome cancels the rebuild still running, so results that arrive close
                // together end in one finished rebuild.
                viewModel.refreshHome()
            }

            is CatalogResult.Failure -> {
                if (!pendingDecremented.element) {
                    viewModel.pendingRequestCount = (viewModel.pendingRequestCount - 1).coerceAtLeast(0)
                    pendingDecremented.element = true
                }
                Log.w(
                    "HomeViewModel",
                    "Home catalog failed addonId=${addon.id} type=${catalogDescriptor.apiType} catalogId=${catalogDescriptor.id} code=${value.code} message=${value.message}"
                )
                if (viewModel.pendingRequestCount == 0) {
                    viewModel.refreshing = false
                }
                viewModel.refreshHome()
            }
            CatalogResult.Idle -> {}
        }
    }
}
