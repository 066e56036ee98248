package app.player2

import com.sysalin.tv.domain.model.Stream

/** PlayerStreamUtils.kt's calls in the form the merged lambda classes make them. */
object PlayerStreamUtils {
    /** Loads [stream] again with [headers] (BackgroundTaskLambda kind 4, after a seek settles). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun loadStreams(viewModel: PlayerViewModel, stream: Stream?, headers: Map<*, *>?) {
        val url = stream?.url ?: return
        viewModel.loadStream(url, (headers ?: emptyMap<String, String>()) as Map<String, String>)
    }

    /** Resolves [url] with [headers] and starts playback (LoadStreamsContinuation's call). */
    @JvmStatic
    suspend fun resolveStream(viewModel: PlayerViewModel, url: String, headers: Map<String, String>) =
        viewModel.resolveStream(url, headers)
}
