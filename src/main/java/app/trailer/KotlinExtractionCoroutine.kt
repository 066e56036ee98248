/*
 * Runs one trailer extraction for a video id under a 30-second timeout, and logs the attempt and
 * its outcome.
 */
package app.trailer

import android.util.Log
import kotlinx.coroutines.withTimeout

class KotlinExtractionCoroutine(
    private val source: TrailerExtractor,
    private val videoId: String
) {
    suspend fun run(): TrailerPlaybackSource? {
        // A blank id skips both extraction and logging and returns null.
        if (videoId.isBlank()) return null
        Log.d(
            TAG,
            "Starting Kotlin extraction for ${
                TrailerExtractor.describe(
                    source,
                    videoId
                )
            }"
        )
        val result = try {
            // withTimeout throws TimeoutCancellationException, which is an Exception subclass, so
            // a timeout reaches the catch below and yields null like any other failure.
            withTimeout(KOTLIN_EXTRACTION_TIMEOUT_MS) {
                TrailerExtractor.extract(source, videoId)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Kotlin extractor failed for $videoId: ${e.message}")
            null
        }
        // Null here covers an extractor that found nothing as well as one that threw or timed out.
        if (result == null) {
            Log.w(
                TAG,
                "Kotlin extraction returned no playable source for " +
                    TrailerExtractor.describe(source, videoId)
            )
        } else {
            val videoHint = TrailerExtractor.describe(source, videoId)
            val videoResultHint = TrailerExtractor.describe(source, result.videoUrl)
            // Only whether an audio stream exists is logged, not its URL.
            val audioPresent = !result.audioUrl.isNullOrBlank()
            Log.d(TAG, "Kotlin extraction success for $videoHint " + 
                    "(video=${videoResultHint}, audioPresent=$audioPresent)")
        }
        return result
    }

    private companion object {
        const val TAG = "InAppYouTubeExtractor"
        const val KOTLIN_EXTRACTION_TIMEOUT_MS = 30000L
    }
}
