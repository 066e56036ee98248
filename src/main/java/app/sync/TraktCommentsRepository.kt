package app.sync

import com.sysalin.tv.data.remote.api.TraktCommentsApi
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.TraktCommentReview
import java.util.concurrent.ConcurrentHashMap

/** One page of a title's Trakt comments and how many pages there are. */
data class TraktCommentsPage(
    val comments: List<TraktCommentReview>,
    val page: Int,
    val totalPages: Int,
)

/**
 * Trakt comments of the title on the details page, newest first. Pages stay cached until a
 * forced refresh asks again.
 */
class TraktCommentsRepository(private val api: TraktCommentsApi) {
    private val cache = ConcurrentHashMap<String, TraktCommentsPage>()

    /**
     * The title is looked up by the IMDb id of the meta, else of [itemId]; a series is asked for
     * as a show, anything else as a movie.
     */
    suspend fun getComments(meta: Meta, itemId: String, itemType: String, page: Int, forceRefresh: Boolean): TraktCommentsPage {
        val id = imdbId(meta.id) ?: imdbId(itemId) ?: meta.id
        val type = if (meta.type == ContentType.SERIES || meta.type == ContentType.TV ||
            itemType == "series" || itemType == "tv") "shows" else "movies"
        val key = "$type:$id:$page"
        if (!forceRefresh) cache[key]?.let { return it }
        val response = api.getComments(type, id, "newest", page, PAGE_SIZE)
        if (!response.isSuccessful) throw IllegalStateException("Trakt comments failed: HTTP " + response.code())
        val comments = response.body().orEmpty().mapNotNull { dto ->
            val commentId = dto.id ?: return@mapNotNull null
            TraktCommentReview(commentId, dto.user?.username.orEmpty(), dto.comment.orEmpty(), dto.spoiler == true)
        }
        val totalPages = response.headers()["X-Pagination-Page-Count"]?.toIntOrNull() ?: page
        return TraktCommentsPage(comments, page, totalPages).also { cache[key] = it }
    }

    private fun imdbId(id: String): String? = id.substringBefore(":").takeIf { it.startsWith("tt") && it.length > 2 }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
