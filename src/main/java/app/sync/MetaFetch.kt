/*
 * Returns the repository api's metadata result for the stored id.
 */
package app.sync

class MetaFetch(
    private val repository: MetaRepository,
    private val metaId: String,
    private val branch: Int,
) {
    suspend fun run(): Any? = repository.api.getMeta(metaId)
}
