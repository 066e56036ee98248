package app.update2

import okhttp3.OkHttpClient

/**
 * The OkHttpClient is supplied by the caller, not built here.
 */
class UpdateApiClient(private val okHttpClient: OkHttpClient) {

}
