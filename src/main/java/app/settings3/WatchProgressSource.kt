package app.settings3

/** Where Continue Watching takes its progress from: Trakt, or the app's own records. */
enum class WatchProgressSource {
    TRAKT,
    LOCAL
}
