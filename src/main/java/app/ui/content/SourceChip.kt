/*
 * Holds a source's name and its AddonFetchStatus as an immutable value, and toString reports the
 * type as SourceChipItem rather than SourceChip.
 */
package app.ui.content

import app.ui.content.AddonFetchStatus as SourceChipStatus

data class SourceChip(
    val name: String,
    val status: SourceChipStatus
) {
    override fun toString(): String = "SourceChipItem(name=$name, status=$status)"

    companion object {
        /** Returns a copy of [chip] with a different [status]. */
        @JvmStatic
        fun withStatus(chip: SourceChip, status: SourceChipStatus): SourceChip =
            SourceChip(name = chip.name, status = status)
    }
}
