package app.player2

import app.settings3.PlayerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the first 64 KB of the stream with its headers while PlayerInitializer resolves it, so the
 * server (and any redirect) has answered once before the player asks. A failure only means no
 * head start: the player then makes the first request itself.
 */
internal suspend fun prefetchStream(host: PlayerViewModel, url: String, headers: Map<String, String>, config: PlayerSettings) {
    if (url.isEmpty()) return
    withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.instanceFollowRedirects = true
                PlayerUtils.toHeaderMap(headers).forEach { (name, value) -> connection.setRequestProperty(name, value) }
                host.userAgent?.let { connection.setRequestProperty("User-Agent", it) }
                connection.setRequestProperty("Range", "bytes=0-65535")
                connection.inputStream.use { input ->
                    val buffer = ByteArray(8192)
                    var remaining = 65536
                    while (remaining > 0) {
                        val read = input.read(buffer, 0, minOf(buffer.size, remaining))
                        if (read < 0) break
                        remaining -= read
                    }
                }
            } finally {
                connection.disconnect()
            }
        }
    }
}
