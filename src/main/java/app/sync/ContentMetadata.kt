/*
 * Holds a title's name, image strings and an untyped episodes map.
 */
package app.sync

data class ContentMetadata(
    val name: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val episodes: Map<*, *>
)
