package app.meta.tmdb

/** What a TMDB entity page shows; value is the route's kind segment. */
enum class EntityKind(val value: String) {
    COMPANY("company"),
    NETWORK("network"),
    COLLECTION("collection"),
}
