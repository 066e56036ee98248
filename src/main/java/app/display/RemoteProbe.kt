package app.display

import app.settings3.PlayerSettings
import app.settings3.UpdateMode as StreamAutoPlayMode
import java.net.HttpURLConnection
import java.net.URL

// Reads a 64 KB range starting at [start] as little-endian 64-bit words and returns their sum
fun probeFileSize(url: String, headers: Map<String, String>, start: Long): Long {
    val connection = openConnection2(url, headers, "GET")
    // Request the 64 KB range that begins at start
    connection.setRequestProperty("Range", "bytes=$start-${start + 64L * 1024L - 1L}")
    try {
        connection.connect()
        val stream = connection.inputStream
        var total  = 0L
        val buf    = ByteArray(8)
        // At most 8192 words are summed, and a trailing partial word is ignored.
        var remaining = 65536L
        while (remaining >= 8L) {
            var filled = 0
            while (filled < 8) {
                // A read may return fewer bytes, so loop until eight are filled.
                val n = stream.read(buf, filled, 8 - filled)
                if (n < 0) break
                filled += n
            }
            // Stop at the end of the stream
            if (filled < 8) break
            // Byte i lands at bits i*8, and masking stops sign extension, so bytes 01 02 then
            // zeros add 513. Sums wrap on overflow.
            for (i in buf.indices) total += (buf[i].toLong() and 0xFF) shl (i * 8)
            remaining -= 8
        }
        stream.close()
        return total
    } finally {
        connection.disconnect()
    }
}

// True when the settings allow a stream to be picked automatically
fun isPatternValid(playerSettings: PlayerSettings): Boolean {
    // Reusing the last link overrides the mode.
    if (playerSettings.streamReuseLastLinkEnabled) return true
    return when (playerSettings.streamAutoPlayMode) {
        StreamAutoPlayMode.MANUAL         -> false
        StreamAutoPlayMode.FIRST_STREAM   -> true
        // Blank patterns, punctuation-only ones and ones that fail to compile all count as
        // invalid.
        StreamAutoPlayMode.REGEX_MATCH    -> playerSettings.streamAutoPlayRegex.trim().let { pat ->
            pat.any { it.isLetterOrDigit() } &&
                runCatching { pat.toRegex(RegexOption.IGNORE_CASE) }.isSuccess
        }
    }
}

// Opens a connection to the given URL with the given headers, using the provided method
fun openConnection2(url: String, headers: Map<String, String>, method: String): HttpURLConnection {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.connectTimeout = 8000
    connection.readTimeout    = 8000
    headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
    return connection
}
