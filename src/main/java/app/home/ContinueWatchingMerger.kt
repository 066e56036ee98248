package app.home

/**
 * What a card of the modern home carousel stands for: a catalog item ([Catalog], with the key
 * that restores its focus) or a continue-watching entry ([ContinueWatching]).
 */
sealed class ContinueWatchingMerger {
    companion object {
        /** Rebuilds the home rows once the pending catalog results have settled (BackgroundTaskLambda kind 3). */
        @JvmStatic
        fun merge(viewModel: HomeViewModel) = viewModel.rebuildCatalogRows()
    }
}
