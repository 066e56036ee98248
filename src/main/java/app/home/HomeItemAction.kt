/*
 * Dispatches one untyped argument to the home view model according to the integer kind fixed at
 * construction. Kinds 0 to 4 cast it to a MetaPreview to open details, report focus or start a
 * background load. Any other kind casts it to a catalog key and flips that section's expanded
 * flag.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeItemAction(
    private val kind: Int,
    private val host: HomeViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> ResetHomeLayoutEvent.openItemDetails(host, p1 as MetaPreview)
            1, 2, 4 -> host.onItemFocused(p1 as MetaPreview)
            3 -> {
                val preview = p1 as MetaPreview
                // Any match skips the load, so calling again with the same id launches nothing.
                if (
                    !host.initializing &&
                    preview.id !in host.hiddenMetaIds &&
                    preview.id !in host.inFlightCatalogKeys &&
                    preview.id != host.lastFocusedItemId &&
                    preview.id != host.lastTrailerKey
                ) {
                    host.lastTrailerKey = preview.id
                    // Cancelling first leaves only the newest load running.
                    host.trailerJob?.cancel()
                    host.trailerJob = host.viewModelScope.launch(Dispatchers.IO) {
                        MetaPreviewLoader(host, preview).load()
                    }
                }
            }
            else -> {
                val catalogKey = p1 as String
                // Read once; the toggle is based on the state at call time
                val collapsed = host.mutableHomeState.value.sectionExpanded[catalogKey] == true
                // A key that is absent reads as false, so the first toggle stores true.
                host.mutableHomeState.update { state ->
                    state.copy(
                        sectionExpanded = state.sectionExpanded + (catalogKey to !collapsed),
                    )
                }
            }
        }
    }
}
