package app.settings2

import app.settings3.SubtitleStyleSettings

/** The subtitle rows' name for [SubtitleStyleSettings.outlineEnabled]. */
internal val SubtitleStyleSettings.outline: Boolean
    get() = outlineEnabled
