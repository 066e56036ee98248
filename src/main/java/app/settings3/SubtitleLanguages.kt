package app.settings3

import java.util.Locale

/** The languages the settings offer, taken from the ISO 639-1 codes the platform knows. */
object SubtitleLanguages {
    /** Every language with a known English name, ordered by that name. */
    val all: List<SubtitleLanguage> = Locale.getISOLanguages()
        .map { code -> SubtitleLanguage(code, Locale(code).getDisplayLanguage(Locale.ENGLISH)) }
        .filter { it.name.isNotBlank() && it.name != it.code }
        .sortedBy { it.name.lowercase(Locale.ROOT) }

    /** The name shown for [language] in lists and settings rows. */
    fun displayName(language: SubtitleLanguage): String = language.name
}
