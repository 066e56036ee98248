package app.settings2

/** Sets the language TMDB data is requested in (a code such as "en"). */
class SetLanguage(val language: String) : ListLayoutContext()
