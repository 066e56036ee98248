/*
 * Runs as a suspending effect. It acts only when a filter change is pending, the effect is enabled
 * and search rows exist. It then waits briefly, tries to move focus to the given target, and
 * clears the pending flag along with the related selection state.
 */
package app.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DiscoverResetEffect(
    private val enabled: Boolean,
    private val filterChanged: MutableState<Boolean>,
    private val uiState: MutableState<CatalogUiState>,
    private val mediaNavigator: FocusRequester,
    private val pendingCatalogKey: MutableState<Any?>,
    private val searchFocused: MutableState<Boolean>,
    private val selectedCatalogKey: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (filterChanged.value && enabled && (!uiState.value.searchRows.isEmpty())) {
            delay(timeMillis = 100L)
            // The focus target may not be attached yet
            runCatching {
                mediaNavigator.requestFocus()
            }
            // The flags are reset even if the focus request failed, so a later run does nothing
            // until the filter changes again.
            filterChanged.value = false
            pendingCatalogKey.value = null
            searchFocused.value = false
            selectedCatalogKey.value = false
        }
    }
}
