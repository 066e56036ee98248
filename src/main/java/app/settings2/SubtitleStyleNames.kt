package app.settings2

import app.settings3.SubtitleStyleSettings

/** The subtitle rows' name for [SubtitleStyleSettings.outlineEnabled]. */
internal val SubtitleStyleSettings.outline: Boolean
    get() = outlineEnabled

/** The subtitle rows' name for [SubtitleStyleSettings.secondaryPreferredLanguage]. */
internal val SubtitleStyleSettings.secondaryLanguage: String?
    get() = secondaryPreferredLanguage
