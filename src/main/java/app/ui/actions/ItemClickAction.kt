package app.ui.actions

/**
 * A row item's click: kind 5 (an avatar row's item) hands the captured [item] to [onClick].
 */
class ItemClickAction(
    private val onClick: (Any?) -> Any?,
    private val item: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        onClick(item)
        return Unit
    }
}
