package app.settings2

/** The tab a settings section card is grouped under on the settings root. */
enum class SettingsTab {
    APPEARANCE,
    LAYOUT,
    PLAYBACK,
    INTEGRATION,
    ADDONS,
    PLUGINS,
    ACCOUNT,
    ABOUT,
}
