package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.sysalin.tv.domain.model.MetaPreview

class MetaRowContent(
    val items: List<MetaPreview>,
    val initialIndex: Int,
    val primaryState: w1.y_2,
    val secondaryState: w1.y_2,
    val onPrimaryActivate: (MetaPreview) -> Unit,
    val onSecondaryActivate: (MetaPreview) -> Unit,
    val modifier: j0.e_2,
    val textVariant: n5.t_2,
    val contentAlignment: n5.n_2,
    val itemSpacing: Long,
    val contentPadding: c3.o0_2,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Key and content type are both the index, so item identity is positional: after a
        // reorder, a slot follows its position rather than its item, and each position has its own
        // content type.
        scope.items(
            count = items.size,
            key = { index -> index },
            contentType = { index -> index },
        ) { index -> TabRowLambda(items, initialIndex, primaryState, secondaryState, onPrimaryActivate, onSecondaryActivate, modifier, textVariant, contentAlignment, itemSpacing, contentPadding).invoke(this, index, currentComposer, 0) }
    }
}
