/*
 * Pairs a displayed label with the integer value that a preset option selects.
 */
package app.settings2

data class PresetOption(val label: String, val value: Int)
