package app.ui.detail

/**
 * Which part of the details page a focus or selection state points at: the hero, a cast member,
 * a more-like-this or collection item, or a production company / network.
 */
enum class DetailItemKind {
    HERO,
    CAST_MEMBER,
    MORE_LIKE_THIS,
    COLLECTION,
    COMPANY_OR_NETWORK
}
