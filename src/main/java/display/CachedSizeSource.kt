/*
 * Supplies a fixed Size that is already known; equality and hashing follow that size.
 */
package display

class CachedSizeSource(val size: Size) : SizeSource {
    override suspend fun invoke(): Size {
        return this.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CachedSizeSource && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
