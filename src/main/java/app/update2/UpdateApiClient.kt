package app.update2

import okhttp3.OkHttpClient

/**
 * The OkHttpClient is supplied by the caller, not built here.
 */
class UpdateApiClient(private val okHttpClient: OkHttpClient) {

    /** The client the APK download runs on (SyncCoroutine downloadUpdate). */
    val httpClient: OkHttpClient get() = okHttpClient
}
