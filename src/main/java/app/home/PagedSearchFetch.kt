/*
 * Starts one search on the view model's watch-progress repository for the given query.
 */
package app.home

class PagedSearchFetch(
    private val useRange: Boolean,
    private val minValue: Int?,
    private val maxValue: Int?,
    private val repository: HomeViewModel,
    private val query: String,
) {
    suspend fun run() {
        repository.watchProgressRepository.search(
            query = query,
            minResults = minValue.takeIf { useRange },
            maxResults = maxValue.takeIf { useRange },
        )
    }
}
