/*
 * Records a client's manifest, its priority, and the chosen variant's URL, height and bandwidth.
 */
package app.trailer

data class ManifestCandidate(
    val client: String,
    val priority: Int,
    val manifestUrl: String,
    val selectedVariantUrl: String,
    val height: Int,
    val bandwidth: Long,
)
