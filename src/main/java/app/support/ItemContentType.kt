package app.support

/**
 * The content type of a lazy-list item built from [items] (kind 8 the repositories, 9 the
 * scrapers): the rows give none, so it is null.
 */
class ItemContentType(
    private val kind: Int,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
