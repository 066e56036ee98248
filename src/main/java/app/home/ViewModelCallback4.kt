/*
 * Routes four untyped arguments to the home view model by kind. Kind 2 opens an item by id, and
 * every other kind sends a remove-continue-watching action.
 */
package app.home

class ViewModelCallback4(
    private val kind: Int,
    private val host: HomeViewModel,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (kind) {
            // Only the third argument may be null here; the others are cast to non-null types.
            2 -> ResetHomeLayoutEvent.openItemById(
                host,
                first as String,
                second as String,
                third as String?,
                fourth as String,
                null,
            )
            else -> host.onAction(
                OnRemoveContinueWatching(
                    first as String,
                    second as Int?,
                    third as Int?,
                    fourth as Boolean,
                ),
            )
        }
    }
}
