package app.catalog

/**
 * What the search and discover screens ask [DiscoverViewModel.onEvent] to do.
 */
sealed interface DiscoverEvent {
    /** Shows the next 50 pending items, or fetches the next catalog page. */
    data object LoadNextPage : DiscoverEvent

    /** Searches for the typed text. */
    data object SubmitSearch : DiscoverEvent

    /** Searches again for the last submitted text, or the typed text when none was submitted. */
    data object SubmitCurrentQuery : DiscoverEvent
}
