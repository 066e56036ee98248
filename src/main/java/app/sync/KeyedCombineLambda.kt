package app.sync

import com.sysalin.tv.data.remote.dto.trakt.TraktShowProgressDto
import com.sysalin.tv.domain.model.WatchProgress
import kotlin.coroutines.Continuation

/**
 * The Trakt watched progress of the show [key] (null until loaded), taken again whenever the
 * cached progress or the paused playbacks change.
 */
class KeyedCombineLambda(
    private val key: String,
    service: TraktProgressService,
    completion: Continuation<*>?,
) : suspend (Map<String, TraktShowProgressDto>, List<WatchProgress>) -> Any? {
    override suspend fun invoke(cache: Map<String, TraktShowProgressDto>, items: List<WatchProgress>): Any? = cache[key]
}
