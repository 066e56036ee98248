package app.settings

/** One choice of an option list; [key] identifies it (its list key). */
data class OptionItem(val key: String)
