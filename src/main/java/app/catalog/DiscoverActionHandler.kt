/*
 * Turns a picked string into a view model event, chosen by the fixed mode: 0 selects a catalog and
 * 1 a genre.
 */
package app.catalog

internal class DiscoverActionHandler(
    private val viewModel: DiscoverViewModel,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> {
                viewModel.onEvent(SelectDiscoverCatalog(value))
            }

            1 -> {
                viewModel.onEvent(SelectDiscoverGenre(value))
            }

            else -> {
                // Every other mode value, negatives included, sends a type selection.
                viewModel.onEvent(SelectDiscoverType(value))
            }
        }
    }
}
