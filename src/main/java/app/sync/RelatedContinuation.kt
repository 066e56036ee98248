/*
 * Fetches up to 20 related titles for a content id, using the movie call for tag 0 and the show
 * call otherwise.
 */
package app.sync

class RelatedContinuation(private val fallbackTag: Int, val type: ProviderHolder, val folderPath: HomeSettingsViewModel) {
    suspend fun invoke(contentId : String): Any? =
        if(fallbackTag == 0) type.api.getMovieRelated(contentId, folderPath.authorization, limit = 20)
        else type.api.getShowRelated(contentId, folderPath.authorization, limit = 20)
}
