/*
 * Holds two alignment keys, both fixed to the default horizontal alignment, and compares, hashes
 * and prints them as a value pair.
 */
package app.layout

import app.alignment.Alignment
import app.alignment.AlignmentKey
import app.hashing.HashCombiner

class AttachedAlignment {
    val minimizedAlignment: AlignmentKey = Alignment.defaultHorizontal
    val expandedAlignment: AlignmentKey = minimizedAlignment

    override fun equals(other: Any?): Boolean =
        this === other || (
            other is AttachedAlignment &&
                minimizedAlignment == other.minimizedAlignment &&
                expandedAlignment == other.expandedAlignment
        )

    /**
     * The constant false term matches the alwaysMinimize=false shown by toString, so only the two
     * biases vary the hash.
     */
    override fun hashCode(): Int =
        expandedAlignment.bias.hashCode() +
            (HashCombiner.combine(minimizedAlignment.bias, false.hashCode() * 31, 31))

    override fun toString(): String =
        "Attached(alwaysMinimize=false, minimizedAlignment=" + minimizedAlignment +
            ", expandedAlignment=" + expandedAlignment + ")"
}
