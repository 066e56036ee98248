package app.layout

/** Key of a lazy list item: the item itself (the lists keyed this way hold enum constants). */
class ItemKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item as Any
}

/** Key of the item at an index: [keyOf] applied to that element of [items]. */
class IndexedKeyLambda(val keyOf: (Any?) -> Any, val items: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}

/** Content type of the item at an index: none, the lists' default. */
class ItemContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
