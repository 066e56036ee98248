package app.home

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable

/**
 * What a card of the modern home carousel stands for: a catalog item ([Catalog], with the key
 * that restores its focus) or a continue-watching entry ([ContinueWatching]).
 */
sealed class ContinueWatchingMerger {
    companion object {
        /**
         * Root of the "home" route in compiled form ([HomeScreen]); a null view model is the
         * route's one. [onOpenStream] opens a poster's details, [onSeeAll] a catalog's grid.
         */
        @JvmStatic
        fun ContinueWatchingScreen(
            viewModel: HomeViewModel?,
            onOpenStream: (String, String, String?) -> Unit,
            onOpenDetails: (Any?) -> Unit,
            onOpenDetailsWithGroup: (Any?) -> Unit,
            onOpenStreamsForItem: (Any?) -> Unit,
            onSeeAll: (String, String, String?) -> Unit,
            composer: Composer,
            changed: Int,
        ) = invokeComposable(composer) {
            HomeScreen(viewModel ?: hiltViewModel(), onOpenStream, onOpenDetails, onOpenDetailsWithGroup, onOpenStreamsForItem, onSeeAll)
        }
    }
}
