/*
 * Holds pages together with their counts and an update time in milliseconds.
 */
package app.sync

data class TimedCache(
    val pages: Map<*, *>,
    val pageCount: Int,
    val itemCount: Int,
    val updatedAtMs: Long
)
