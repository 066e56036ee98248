/*
 * Runs one of nine small background actions, chosen by an integer kind, each casting the single
 * payload to the type that kind expects, so a kind paired with the wrong payload fails with a
 * ClassCastException. The result depends on the branch: Unit for the fire-and-forget actions, a
 * profile load result, the current display mode, a loaded asset, or a prepared directory.
 */
package app.sync

import android.app.Activity
import app.home.ContinueWatchingMerger
import app.home.DisplayHolder
import app.player.ConnectionChecker
import app.player.ConnectionState
import app.ui.stream.CoroutineRunner
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.blackholeSink
import okio.buffer

private class BackgroundSuspendLambda(
    private val kind: Int,
    private val payload: Any,
) {
    suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val c = payload as SupabaseCaller
            // launch returns at once, so invoke finishes without waiting for the cache refresh,
            // which runs in the caller's scope.
            c.scope.launch { c.refreshSessionCache() }
            Unit
        }
        // Loads the profile data, publishes its headers and then the load result.
        1 -> {
            val task = payload as ProfileLoadTask
            val p = task.params
            try {
                val profileData = p.store.loadProfile(RootPaths.root, p.profileId)
                val headers = LinkedHashMap<String, String>()
                // The filled headers are also merged into p.params, so the params carried by
                // ProfileLoadSuccess include them.
                CoroutineRunner.fillHeaders(headers, profileData, p.profileId, true)
                for ((k, v) in headers) {
                    p.params[k] = v
                }
                task.headersFlow.value = headers
                ProfileLoadSuccess(profileData, p.profileId, p.params)
            } catch (e: Throwable) {
                // Catching Throwable means every failure becomes a ProfileLoadFailure, and
                // resultFlow is set on both paths.
                ProfileLoadFailure(e, p.params)
            }.also { task.resultFlow.value = it }
        }

        2 -> {
            (payload as Job).start()
            Unit
        }
        3 -> {
            ContinueWatchingMerger.current = (payload as DisplayHolder).value
            Unit
        }
        4 -> {
            (payload as ConnectionChecker).setState(ConnectionState.Closed)
            Unit
        }
        // Yields null when the activity has no window or decor view, or the view is not attached
        // to a display.
        5 -> (payload as Activity).window?.decorView?.display?.mode
        // Adds the time taken by three requests to the trace endpoint to the given total.
        6 -> {
            val durationRef = payload as Ref.LongRef
            repeat(3) {
                val connection = URL("https://cloudflare.com/cdn-cgi/trace")
                    .openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000

                try {
                    val start = System.currentTimeMillis()
                    connection.connect()
                    // Reading one byte makes each measurement cover connection setup plus time to
                    // first byte; for example, 120, 95 and 110 ms add 325 to the total.
                    connection.inputStream.use { it.read() }
                    // A failing request throws out of invoke after disconnecting, keeping any
                    // durations already added.
                    durationRef.element += System.currentTimeMillis() - start
                } finally {
                    connection.disconnect()
                }
            }
        }
        7 -> {
            val task = payload as AssetLoadTask
            // The loaded value is kept on the task as well as returned.
            task.result = AssetLoader.load(task.path, task.mode)
            task.result
        }
        else -> {
            val directory = (payload as DirectoryProvider).directory()
            // The mkdirs result is ignored, so the directory is returned whether it was created,
            // already existed or could not be made.
            directory.mkdirs()
            directory
        }
    }
}
