package app.catalog2

/**
 * What the TMDB company / network / collection page holds: the loaded rails ([Success]) or a
 * failure message ([Error]).
 */
sealed interface CatalogResult
