/*
 * Carries a request's result: success flag, status code and text, URL and body.
 */
package app.trailer

data class RequestResponse(
    val ok: Boolean,
    val status: Int,
    val statusText: String,
    val url: String,
    val body: String,
)
