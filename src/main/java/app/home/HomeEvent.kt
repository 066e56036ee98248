package app.home

/**
 * What the home screen asks its view model to do: load the next page of a row
 * ([OnLoadMoreCatalog]), remove a continue-watching entry ([OnRemoveContinueWatching]) or
 * reload every catalog ([OnRefresh]).
 */
sealed class HomeEvent

/** Reloads the home catalogs. */
object OnRefresh : HomeEvent()
