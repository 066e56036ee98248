/*
 * Builds an update offer from stored configuration. The license version becomes the tag and the
 * notes, and the configured update URL becomes the download address. Any failure comes back inside
 * the Result rather than being thrown.
 */
package app.update2

import app.update3.AppUpdate
import com.taldenor.sysalin.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateRepository {

    suspend fun checkForUpdate(): Result<AppUpdate?> = runCatching {
        val key = withContext(Dispatchers.IO) { Config.licenseVersion }
        // A blank value makes check throw IllegalStateException, which runCatching turns into a
        // failed Result; the offer is built only when both the license version and the URL are
        // non-blank.
        check(key.isNotBlank()) { "No license version stored" }
        val url = Config.updateUrl
        check(url.isNotBlank()) { "No update URL configured" }
        AppUpdate(
            tag = key,
            notes = "Version $key is available.",
            assetUrl = url,
        )
    }

}
