package app.settings2

/**
 * A section of the layout settings screen, remembered as the one to show or return focus to.
 */
enum class LayoutSettingsSection {
    HOME_LAYOUT,
    DETAIL_PAGE,
    POSTER_CARD_STYLE,
    HOME_CONTENT,
    FOCUSED_POSTER
}
