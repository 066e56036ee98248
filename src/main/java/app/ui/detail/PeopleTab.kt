package app.ui.detail

/**
 * The tabs of the details page's people section: the cast, and titles like this one.
 */
enum class PeopleTab {
    CAST,
    MORE_LIKE_THIS,
}
