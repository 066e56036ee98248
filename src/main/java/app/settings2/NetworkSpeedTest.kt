package app.settings2

import androidx.compose.runtime.MutableState
import app.network.ServiceEndpoints
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The download targets the speed-test API (Fast.com) hands out, two of them; PrefetchCheckJob
 * queues each four times.
 */
internal fun PrefetchCheckJob.loadAddonNames(): List<String> {
    val url = "${ServiceEndpoints.fastBaseUrl}netflix/speedtest/v2?https=true&token=${ServiceEndpoints.fastToken}&urlCount=2"
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 5000
    connection.readTimeout = 5000
    try {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) error("speed test refused (HTTP ${connection.responseCode})")
        val targets = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONArray("targets")
        return List(targets.length()) { targets.getJSONObject(it).getString("url") }
    } finally {
        connection.disconnect()
    }
}

/**
 * The bytes [url] gives until the [deadline] (epoch ms) or its end: one download task of
 * TimedParallelSumJob.
 */
internal fun downloadBytesUntil(url: String, deadline: Long): Long {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 5000
    connection.readTimeout = 5000
    var bytes = 0L
    try {
        connection.inputStream.use { input ->
            val buffer = ByteArray(64 * 1024)
            while (System.currentTimeMillis() < deadline) {
                val read = input.read(buffer)
                if (read < 0) break
                bytes += read
            }
        }
    } finally {
        connection.disconnect()
    }
    return bytes
}

/**
 * The time to first byte of three requests to the trace endpoint, one after another, added up
 * (BackgroundSuspendLambda kind 6, which is not built, with the trace URL a setting).
 */
internal fun measureTraceLatency(): Long {
    var total = 0L
    repeat(3) {
        val connection = URL(ServiceEndpoints.cloudflareTraceUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            val start = System.currentTimeMillis()
            connection.connect()
            connection.inputStream.use { it.read() }
            total += System.currentTimeMillis() - start
        } finally {
            connection.disconnect()
        }
    }
    return total
}

/**
 * Runs the network test into the card's states: the latency phase (the mean of the three
 * trace requests, in ms), then the download phase (PrefetchCheckJob: the bytes the targets gave
 * until the deadline, in Mbps); a failure stops it in the error phase with its message.
 */
internal suspend fun runNetworkTest(
    latency: MutableState<Long?>,
    phase: MutableState<NetworkPhase>,
    downloadSpeed: MutableState<Double?>,
    error: MutableState<String?>,
) {
    latency.value = null
    downloadSpeed.value = null
    error.value = null
    try {
        phase.value = NetworkPhase.TestingLatency
        latency.value = withContext(Dispatchers.IO) { measureTraceLatency() } / 3
        phase.value = NetworkPhase.TestingDownload
        val (bytes, elapsedMs) = PrefetchCheckJob().prefetch()
        downloadSpeed.value = bytes * 8.0 / (elapsedMs.coerceAtLeast(1) * 1000.0)
        phase.value = NetworkPhase.Idle
    } catch (e: Exception) {
        error.value = e.message ?: e.javaClass.simpleName
        phase.value = NetworkPhase.Error
    }
}
