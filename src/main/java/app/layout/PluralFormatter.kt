package app.layout

/** Values shown with their unit, as the settings rows label them. */
object PluralFormatter {
    /** [value] followed by [unit], e.g. 5 and "s" give "5s". */
    fun format(value: Int, unit: String): String = "$value$unit"
}
