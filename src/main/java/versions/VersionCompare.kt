package versions

import java.util.Locale

/**
 * The numeric parts of a version such as "v0.5.4.1-beta" ([0, 5, 4, 1]): a leading "v" and any
 * suffix after the first character that is neither a digit nor a dot are dropped. Null when a part
 * is not a number or there is none.
 */
fun parseVersion(version: String): List<Int>? {
    val core = version.trim().removePrefix("v").removePrefix("V").takeWhile { it.isDigit() || it == '.' }
    if (core.isEmpty()) return null
    val parts = core.split(".").filter { it.isNotEmpty() }.map { it.toIntOrNull() ?: return null }
    return parts.ifEmpty { null }
}

/** The version for a plain text comparison: trimmed, lower case, without a leading "v". */
fun normalizeVersion(version: String): String =
    version.trim().lowercase(Locale.ROOT).removePrefix("v")
