package app.sync

import app.coroutines.Success
import app.mapper.toMeta
import app.network.safeApiCall
import com.sysalin.tv.data.remote.dto.MetaResponseDto
import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R

/**
 * Requests meta for [localId], caches the mapped result under [libraryId] and always
 * clears the in-flight entry for [libraryId] afterwards.
 *
 * @param branch [BRANCH_META] or [BRANCH_EPISODE]; the episode branch also fills the
 *               episode meta cache and uses its own in-flight map.
 */
class MetaFetchAction(private val branch: Int, private val repository: MetaRepository, private val libraryId: String, private val localId: String) {
    companion object {
        const val BRANCH_META = 0
        const val BRANCH_EPISODE = 1
    }

    suspend fun fetch(): Meta? {
        // Episode fetches use their own in-flight map, so only that map is cleared for them.
        val inFlightSet = if (branch == BRANCH_EPISODE) repository.episodeMetaFetchingKeys else repository.metaFetchingKeys

        return try {
            val result = safeApiCall { repository.api.getMeta(localId) }

            if (result is Success<*>) {
                // A success with no meta body returns null and caches nothing.
                val info = (result.data as MetaResponseDto).meta ?: return null

                val episodeWord = repository.context.getString(R.string.episodes_episode)
                val mapped = toMeta(info, episodeWord)

                // Episode results go into both caches; plain meta results only into metaCache.
                if (branch == BRANCH_EPISODE) {
                    repository.episodeMetaCache[libraryId] = mapped
                }
                repository.metaCache[libraryId] = mapped
                mapped
            } else {
                null
            }
        } finally {
            // Runs on success, failure, exception and cancellation, so the key can be requested
            // again.
            inFlightSet.remove(libraryId)
        }
    }
}
