package app.trailer

import java.time.Duration
import java.time.Instant
import java.util.Locale

val cacheDuration: Duration = Duration.ofHours(3)
val videoIdPattern = Regex("^[a-zA-Z0-9_-]{11}$")

// Long.MIN_VALUE when the value is missing, blank or not an ISO-8601 instant.
fun parseTimestampMillis(value: String?): Long {
    if (value.isNullOrBlank()) return Long.MIN_VALUE
    return runCatching { Instant.parse(value).toEpochMilli() }.getOrElse { Long.MIN_VALUE }
}

// Lower rank sorts first: trailers, then teasers, then everything else.
fun videoTypeRank(type: String?): Int {
    // Trimmed and lowercased with Locale.ROOT, so " Trailer " ranks 0 under any default locale;
    // null ranks 2.
    return when (type?.trim()?.lowercase(Locale.ROOT)) {
        "trailer" -> 0
        "teaser" -> 1
        else -> 2
    }
}
