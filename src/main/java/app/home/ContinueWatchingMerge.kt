package app.home

/**
 * The continue watching row from the in-progress entries and the other entries found since
 * (pending and next-up ones): the in-progress entries first, then the others, one entry a title,
 * so a next-up episode is left out while an episode of the same series is in progress.
 */
internal fun mergeContinueWatchingItems(
    inProgressItems: List<ContinueWatchingItem2>,
    items: List<ContinueWatchingItem2>
): List<ContinueWatchingItem2> = (inProgressItems + items).distinctBy { it.contentId }
