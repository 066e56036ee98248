/*
 * Wraps one addon's repository subtitle call in a 15-second timeout, so a slow addon yields an
 * empty list instead of stalling its caller. The outcome is logged either way.
 */
package app.sync

import android.util.Log
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Subtitle
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches the subtitles of a single addon, giving up after 15 seconds.
 */
class SubtitleFetch(
    private val addon: Addon,
    private val repository: SubtitleRepository,
    private val contentType: String,
    private val itemId: String,
    private val parentId: String,
    private val requestId: String,
    private val episode: Long?,
    private val language: String
) {
    suspend fun fetch(): List<Subtitle?> {
        // Taken before the call so the logged duration covers the whole request.
        val startTime = System.currentTimeMillis()

        val result = withTimeoutOrNull(15000L) {
            repository.fetchSubtitles(
                addon,
                contentType,
                itemId,
                parentId,
                requestId,
                episode,
                language
            )
        }

        // withTimeoutOrNull yields null on timeout. Exceptions from the call itself are not caught
        // here and pass on to the caller.
        if (result == null) {
            Log.w("SubtitleRepository", "Subtitle fetch timed out for addon=${addon.name} after 15000ms")
            return emptyList()
        }

        Log.d(
            "SubtitleRepository",
            "Subtitle fetch done for addon=${addon.name} count=${result.size} in ${System.currentTimeMillis() - startTime}ms"
        )
        return result
    }
}
