/*
 * Wraps a map from tag names to optional colors, with equality and hashing that delegate to the
 * map and a shared EMPTY instance.
 */
package app.model

class Tags(
    val tags: Map<String, ConfigColor?>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tags) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    companion object {
        val EMPTY: Tags = Tags(
            emptyMap()
        )
    }
}
