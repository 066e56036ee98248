package app.sync

/**
 * Loads the user's Trakt lists (kind 0), movie watchlist (kind 1) or show
 * watchlist (any other kind) with the given token.
 */
private class TraktListsSuspendLambda(
    private val kind: Int,
    private val owner: LibraryRepository,
) {
    /**
     * Kind 0 reads the lists of "me". Kind 1 and any other kind read the watchlist by media type.
     */
    suspend fun invoke(token: String): Any = when (kind) {
        0 -> owner.api.getUserLists(token, "me")
        1 -> owner.api.getWatchlist(token, "movies")
        else -> owner.api.getWatchlist(token, "shows")
    }
}
