package app.home

/**
 * displayRows and fullRows are mutable lists, while heroItems and gridItems are read-only.
 */
data class CatalogUpdateResult(
    @JvmField val displayRows: ArrayList<Any?>,
    @JvmField val heroItems: List<Any?>,
    @JvmField val gridItems: List<Any?>,
    @JvmField val fullRows: ArrayList<Any?>
)
