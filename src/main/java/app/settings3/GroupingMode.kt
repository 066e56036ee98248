package app.settings3

/** How the subtitle list is organised. */
enum class GroupingMode {
    NONE,
    BY_LANGUAGE,
    BY_ADDON
}
