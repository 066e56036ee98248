/*
 * Callable that passes a payload and the stored Trakt id to the owner API's deletePlayback and
 * returns its result.
 */
package app.sync

import com.sysalin.tv.data.remote.api.TraktApi

class DeletePlaybackLambda(
    private val owner: TraktProgressService,
    private val traktId: Long,
    private val variant: Int
) {
    suspend operator fun invoke(payload: String): Any? {
        val api: TraktApi = owner.api
        return api.deletePlayback(payload, traktId)
    }
}
