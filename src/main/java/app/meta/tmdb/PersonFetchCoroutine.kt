package app.meta.tmdb

import app.tmdb.TmdbMetadataService as MetaRepository
/**
 * Fetches TMDB person data: variant 0 loads the combined credits, any other variant the person details.
 * Returns the response body, or null when the call produced none.
 */
class PersonFetchCoroutine(
    val apiHolder: MetaRepository,
    val personId: Int,
    val language: String,
    val variant: Int
) {
    suspend fun fetch(): Any? {
        // Result type depends on variant, so callers must cast by the variant they passed.
        return when (variant) {
            // Only exactly 0 selects credits; negatives and other values fall through to details.
            0 -> apiHolder.api.getPersonCombinedCredits(personId, "YOUR_TMDB_API_KEY", language).body()
            else -> apiHolder.api.getPersonDetails(personId, "YOUR_TMDB_API_KEY", language).body()
        }
    }
}
