/*
 * Holds an optional SpanStyle and an optional SemanticsPropertyKey, and derives equality, hashing
 * and text form from both fields.
 */
package app.codec

class PlatformTextStyle(
    val spanStyle: SpanStyle? = null,
    val paragraphSyle: SemanticsPropertyKey? = SemanticsPropertyKey(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        if (paragraphSyle != other.paragraphSyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and hashing the same two fields that equals compares keeps
        // equal objects' hash codes equal.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphSyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphSyle)"
    }
}
