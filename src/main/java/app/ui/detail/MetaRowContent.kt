/*
 * Supplies the items of a lazy row of MetaPreview cards. When called with a LazyListScope, it adds
 * one item per entry of items and passes each index, with all the constructor values, to a
 * TabRowLambda called with the current composer.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.CardBorder
import androidx.tv.material3.CardScale

class MetaRowContent(
    val items: List<MetaPreview>,
    val initialIndex: Int,
    val primaryState: FocusRequester,
    val secondaryState: FocusRequester,
    val onPrimaryActivate: (MetaPreview) -> Unit,
    val onSecondaryActivate: (MetaPreview) -> Unit,
    val modifier: RoundedCornerShape,
    val textVariant: CardScale,
    val contentAlignment: CardBorder,
    val itemSpacing: Long,
    val contentPadding: TextStyle,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Both key and contentType are the index, so an item's identity follows its position
        // rather than the preview it shows; an empty list adds no items.
        scope.items(
            count = items.size,
            key = { index -> index },
            contentType = { index -> index },
        ) { index -> TabRowLambda(items, initialIndex, primaryState, secondaryState, onPrimaryActivate, onSecondaryActivate, modifier, textVariant, contentAlignment, itemSpacing, contentPadding).invoke(this, index, currentComposer, 0) }
    }
}
