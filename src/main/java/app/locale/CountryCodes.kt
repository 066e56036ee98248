package app.locale

import java.util.Locale

/**
 * Country codes to try for a language tag, most likely first: the tag's own region ("pt-BR" gives
 * BR), then the language read as a country ("de" gives DE), then US.
 */
fun getCountryCodes(language: String): List<String> {
    val locale = Locale.forLanguageTag(language.replace('_', '-'))
    return listOf(locale.country, locale.language.uppercase(Locale.US), "US")
        .filter { it.isNotBlank() }
        .distinct()
}
