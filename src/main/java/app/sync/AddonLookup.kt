/*
 * Finds an addon by id, first in the repository's cached addons map under keyOf(addonId), then
 * through a remote fetch.
 */
package app.sync

import app.coroutines.Success
import com.sysalin.tv.domain.model.Addon

class AddonLookup(private val repo: AddonRepository2, private val addonId: String) {

    suspend fun find(): Addon? {
        val cached = repo.addons[AddonRepository2.keyOf(addonId)]
        if (cached != null) return cached
        val fetched = repo.fetchAddon(addonId)
        // Any result that is not Success gives null rather than an error.
        return if (fetched is Success<*>) fetched.data as Addon else null
    }

    suspend fun fetch() = repo.fetchAddon(addonId)
}
