package app.settings3

/** Which sources auto-play may pick from. */
enum class SourceScope {
    ALL_SOURCES,
    INSTALLED_ADDONS_ONLY,
    ENABLED_PLUGINS_ONLY
}
