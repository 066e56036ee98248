package app.search

/**
 * What the search screen asks [SearchViewModel.onEvent] to do.
 */
sealed interface SearchEvent

/** Searches the addon catalogs for the current query. */
data object SubmitSearch : SearchEvent
