package app.sync

import android.util.Log

/**
 * Reports what happened to a played stream (HomeCoroutineTask kind 16): the event with its two
 * details, the stream's request headers, the addon it came from, its URL and the position playback
 * started at. The tree names no service that takes these reports, so they go to the log.
 */
class PlaybackReporter {
    fun report(
        event: String,
        detail: String,
        message: String,
        headers: Map<String, String>,
        addonName: String?,
        streamUrl: String,
        startPosition: Long
    ) {
        Log.i(
            "PlaybackReporter",
            "$event: $detail ($message) addon=${addonName ?: "unknown"} url=$streamUrl start=${startPosition}ms headers=${headers.keys}"
        )
    }
}
