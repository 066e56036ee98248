package app.settings2

import app.settings3.SubtitleStyleSettings
import app.settings3.TrailerSettings2

/** The subtitle rows' name for [SubtitleStyleSettings.outlineEnabled]. */
internal val SubtitleStyleSettings.outline: Boolean
    get() = outlineEnabled

/** The subtitle rows' name for [SubtitleStyleSettings.secondaryPreferredLanguage]. */
internal val SubtitleStyleSettings.secondaryLanguage: String?
    get() = secondaryPreferredLanguage

/** The trailer rows' name for [TrailerSettings2.enabled]. */
internal val TrailerSettings2.autoplayTrailers: Boolean
    get() = enabled

/** The trailer rows' name for [TrailerSettings2.delaySeconds]. */
internal val TrailerSettings2.trailerDelay: Int
    get() = delaySeconds
