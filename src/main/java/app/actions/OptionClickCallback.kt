package app.actions

/**
 * The click of a key/label option row: hands the row's [key] to [onSelect]. [kind] is the
 * merged-lambda number the row is built with (1 for that row).
 */
class OptionClickCallback(
    private val kind: Int,
    private val key: String,
    private val onSelect: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(key)
    }
}
