package app.settings

/** A group of option choices; [id] identifies it (its list key). */
data class OptionGroup(val id: String)
