/*
 * Holds the URL, pixel dimensions and bandwidth of one manifest variant.
 */
package app.trailer

data class ManifestBestVariant(
    val url: String,
    val width: Int,
    val height: Int,
    val bandwidth: Long
)
