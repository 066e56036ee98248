package app.plugin

/**
 * A repository change proposed from a phone (QR mode): the full proposed URL list and what it adds
 * and removes against the installed repositories.
 */
data class CatalogEntry(
    @JvmField val id: String,
    @JvmField val proposedUrls: List<String>,
    @JvmField val addedUrls: List<String>,
    @JvmField val removedUrls: List<String>,
    @JvmField val isApplying: Boolean,
)
