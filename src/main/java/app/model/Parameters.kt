/*
 * Wraps a map from names to optional FinishedSession values with value equality. It can be
 * iterated as key-value pairs, and EMPTY serves as a shared empty instance.
 */
package app.model

class Parameters(
    val entries: Map<String, FinishedSession?>,
) : Iterable<Pair<String, FinishedSession?>> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parameters) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    /**
     * Builds a fresh list of pairs on every call, so iteration follows the map's own order and the
     * iterator cannot change entries.
     */
    override fun iterator(): Iterator<Pair<String, FinishedSession?>> {
        return entries.map { (key, value) -> key to value }.iterator()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    companion object {
        val EMPTY: Parameters = Parameters(
            emptyMap(),
        )
    }
}
