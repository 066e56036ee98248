/*
 * Fills a lazy list with the TMDB settings' switch rows. Each call reads the current
 * TmdbSettingsUiState from firstState, pairs each row title with its current value and the action
 * that sets it, and adds one keyed item per row that shows a ToggleItem. A press sends the view
 * model the action for the opposite of the value read when the rows were built.
 */
package app.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.settings2.SettingsViewModel
import app.settings2.TmdbSettingsUiState
import app.settings2.ToggleArtwork
import app.settings2.ToggleBasicInfo
import app.settings2.ToggleCollections
import app.settings2.ToggleCredits
import app.settings2.ToggleDetails
import app.settings2.ToggleEnabledOption
import app.settings2.ToggleEnrichContinueWatching
import app.settings2.ToggleEpisodes
import app.settings2.ToggleItem
import app.settings2.ToggleModernHomeEnabled
import app.settings2.ToggleMoreLikeThis
import app.settings2.ToggleNetworks
import app.settings2.ToggleProductions

/**
 * The settings list content; kind 9 is the TMDB settings' switch rows, read from [firstState]
 * (the view model's state), the first row taking [focusRequester].
 */
class SettingsListLambda(
    private val viewModel: SettingsViewModel,
    private val firstState: State<*>,
    private val focusRequester: FocusRequester,
    private val secondState: State<*>,
    private val editState: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // firstState must hold a TmdbSettingsUiState here; any other value makes this cast throw
        // ClassCastException.
        val state = firstState.value as TmdbSettingsUiState
        // Order in this list is the on-screen order, and index 0, "Enable TMDB", is the row that
        // takes the focus requester.
        val rows = listOf(
            Triple("Enable TMDB", state.enabled) { it: Boolean -> ToggleEnabledOption(it) },
            Triple("Modern home", state.modernHomeEnabled) { it: Boolean -> ToggleModernHomeEnabled(it) },
            Triple("Enrich continue watching", state.enrichContinueWatching) { it: Boolean -> ToggleEnrichContinueWatching(it) },
            Triple("Artwork", state.useArtwork) { it: Boolean -> ToggleArtwork(it) },
            Triple("Basic info", state.useBasicInfo) { it: Boolean -> ToggleBasicInfo(it) },
            Triple("Details", state.useDetails) { it: Boolean -> ToggleDetails(it) },
            Triple("Credits", state.useCredits) { it: Boolean -> ToggleCredits(it) },
            Triple("Productions", state.useProductions) { it: Boolean -> ToggleProductions(it) },
            Triple("Networks", state.useNetworks) { it: Boolean -> ToggleNetworks(it) },
            Triple("Episodes", state.useEpisodes) { it: Boolean -> ToggleEpisodes(it) },
            Triple("More like this", state.useMoreLikeThis) { it: Boolean -> ToggleMoreLikeThis(it) },
            Triple("Collections", state.useCollections) { it: Boolean -> ToggleCollections(it) },
        )
        // Titles double as item keys, so they must stay distinct; LazyList rejects duplicate keys.
        rows.forEachIndexed { index, (title, checked, action) ->
            scope.item(key = title) {
                // The click dispatches the negation of checked as captured at build time, e.g.
                // with useArtwork true the Artwork row sends ToggleArtwork(false).
                ToggleItem(
                    title,
                    null,
                    checked,
                    { viewModel.onAction(action(!checked)) },
                    if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                )
            }
        }
    }
}
