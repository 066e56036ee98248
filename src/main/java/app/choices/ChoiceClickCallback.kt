package app.choices

/**
 * The click of an enum option row: hands the row's [value] to [onSelect]. [kind] is the
 * merged-lambda number each list kind builds it with.
 */
class ChoiceClickCallback(
    private val onSelect: (Any?) -> Unit,
    private val value: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
