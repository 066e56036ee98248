package com.sysalin.tv.domain.model

/**
 * A tab of the Trakt library: the watchlist or one of the user's lists. A list is fetched by its
 * Trakt id, or by its slug when it has none.
 */
data class LibraryListTab(
    val key: String,
    val title: String,
    val type: Type,
    val traktListId: Long?,
    val slug: String?,
    val description: String?,
    val privacy: TraktListPrivacy?,
) {
    enum class Type {
        WATCHLIST,
        PERSONAL,
    }
}
