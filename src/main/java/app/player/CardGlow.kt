/*
 * Holds a card's three Glow values with value semantics. Two CardGlow objects of the same class
 * are equal when all three glows are equal, and equal objects get equal hashes.
 */
package app.player

/** Glow of a card in its default, focused and pressed states. */
class CardGlow(
    val glow: Glow,
    val focusedGlow: Glow,
    val pressedGlow: Glow,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CardGlow
        if (glow != other.glow) return false
        if (focusedGlow != other.focusedGlow) return false
        if (pressedGlow != other.pressedGlow) return false
        return true
    }

    /**
     * Folds the three hashes with multiplier 31. For hashes 1, 2 and 3 this gives 31*1+2 = 33,
     * then 31*33+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = glow.hashCode()
        result = 31 * result + focusedGlow.hashCode()
        result = 31 * result + pressedGlow.hashCode()
        return result
    }

    override fun toString(): String =
        "CardGlow(glow=$glow, focusedGlow=$focusedGlow, pressedGlow=$pressedGlow)"
}
