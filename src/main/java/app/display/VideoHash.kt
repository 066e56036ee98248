package app.display

import java.util.Locale

/**
 * The OpenSubtitles-style hash of a stream (hash-matched addon subtitles): its size plus the
 * sums of its first and last 64 KB as little-endian 64-bit words (probeFileSize), as 16 hex
 * digits. [knownSize] is the size the stream names, else the server's Content-Length is asked
 * for. Null when the size is unknown, the file is smaller than 64 KB, or a read fails.
 */
fun probeVideoHash(url: String, headers: Map<String, String>, knownSize: Long?): ProbeResult? = runCatching {
    val size = knownSize?.takeIf { it > 0L } ?: openConnection2(url, headers, "HEAD").let { connection ->
        try {
            connection.contentLengthLong
        } finally {
            connection.disconnect()
        }
    }
    if (size < 65536L) return null
    val hash = size + probeFileSize(url, headers, 0L) + probeFileSize(url, headers, size - 65536L)
    ProbeResult(String.format(Locale.ROOT, "%016x", hash), size)
}.getOrNull()
