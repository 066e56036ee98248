package app.home

/**
 * The continue watching row from the in-progress entries and the entries found since (pending and
 * next-up ones): the in-progress entries first, then the others; an entry for the same title,
 * season and episode as an earlier one is left out.
 */
internal fun mergeContinueWatchingItems(
    inProgressItems: List<ContinueWatchingItem2>,
    items: List<ContinueWatchingItem2>
): List<ContinueWatchingItem2> = (inProgressItems + items).distinctBy { Triple(it.contentId, it.season, it.episode) }
