package app.sync

/**
 * Whether a title is watched on Trakt: one of its normalized ids is among the watched movies or
 * the fully watched shows.
 */
class WatchedMatchTransform(
    id: String,
    private val normalizedId: String,
    private val normalizedAltId: String?,
) : suspend (Set<String>, Set<String>) -> Boolean {
    override suspend fun invoke(movies: Set<String>, shows: Set<String>): Boolean {
        val ids = listOfNotNull(normalizedId, normalizedAltId)
        return ids.any { it in movies || it in shows }
    }
}
