/*
 * Holds a resolved stream URL with its request headers, cache time in milliseconds and optional
 * file details.
 */
package app.settings3

import java.util.LinkedHashMap

data class CachedStreamLink(
    val url: String,
    val streamName: String,
    val headers: LinkedHashMap<String, String>,
    val cachedAtMs: Long,
    val filename: String?,
    val videoHash: String?,
    val videoSize: Long?
)
