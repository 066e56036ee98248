package app.update2

import app.update3.AppUpdate
import com.sysalin.tv.data.remote.api.ReleaseFeedApi

/**
 * Reads the newest release from the release feed: its tag, its notes and the URL of its APK
 * asset (SyncCoroutine kind 25).
 */
class ReleaseChecker(private val api: ReleaseFeedApi) {
    suspend fun fetchLatestRelease(): Result<AppUpdate> = runCatching {
        val response = api.getLatestRelease()
        check(response.isSuccessful) { "Update check failed: HTTP ${response.code()}" }
        val release = response.body() ?: throw IllegalStateException("Empty release")
        val apk = release.assets.firstOrNull { it.name.endsWith(".apk") }
            ?: throw IllegalStateException("The release has no APK")
        AppUpdate(tag = release.tagName, notes = release.body.orEmpty(), assetUrl = apk.browserDownloadUrl)
    }
}
