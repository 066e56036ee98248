package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Content pieces in the compiled form their restart lambdas call (ThemeChipContent). */
object ContentComponents {

    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    /**
     * One addon's chip of the stream page's addon row ([FilterEntry]): [label], marked while
     * [state] is loading ([loading] too) or failed.
     */
    @JvmStatic
    fun AddonStatusItem(
        label: String,
        selected: Boolean,
        state: AddonFetchState,
        loading: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        FilterEntry(label, selected, state.status, loading, onClick, if (isDefault(defaults, 5)) Modifier else modifier ?: Modifier)
    }
}
