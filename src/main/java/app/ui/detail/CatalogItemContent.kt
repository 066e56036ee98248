/*
 * Renders one poster card of a catalog row at a given index, with an optional one-line release
 * caption under it, for use inside a lazy list item. Each call picks a focus requester for the
 * card. The selected item gets one caller-supplied requester, the index-0 item gets another, and
 * every other item gets one kept per id in the caller's shared map. Click and focus callbacks are
 * wrapped in remembered lambdas, so the card gets the same instances across recompositions while
 * their inputs stay equal. The two caseIndex branches differ only in the last argument passed to
 * PreviewFocusAction.
 */
package app.ui.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.components.PosterCard
import app.ui.content.PosterCardStyle
import app.theme.AppColors as SysalinColors
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The caller owns focusRequesters, and this class only adds entries to it: one for each distinct
 * item id that is neither selected nor at index 0.
 */
class CatalogItemContent(
    val items: List<MetaPreview>,
    val selectedId: String?,
    val selectedFocusRequester: FocusRequester,
    val firstFocusRequester: FocusRequester,
    val focusRequesters: MutableMap<String, FocusRequester>,
    val onItemClick: (MetaPreview) -> Unit,
    val cardStyle: PosterCardStyle,
    val neighborFocusRequester: FocusRequester,
    val onItemFocus: (MetaPreview) -> Unit,
    val rowIndex: Int,
    val onRowFocus: () -> Unit,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (caseIndex) {
            0 -> {
                val item = items[index]
                val isSelected = item.id == selectedId
                val isFirst = index == 0
                // The selected item and the first item share fixed requesters; the rest get one per id.
                val focusRequester: FocusRequester = when {
                    // Selection wins over position. With items a, b, c and selectedId equal to a's
                    // id, index 0 gets selectedFocusRequester, and no card in this row uses
                    // firstFocusRequester.
                    isSelected -> selectedFocusRequester
                    isFirst -> firstFocusRequester
                    else -> remember(item.id) {
                        focusRequesters.getOrPut(item.id) { FocusRequester() }
                    }
                }
                Column {
                    // The remember keys rebuild the click lambda only when onItemClick or the item
                    // changes.
                    val onClick = remember(onItemClick, item) { { onItemClick(item) } }
                    // A change of selection, row index or callback rebuilds the focus action; the
                    // trailing 0 identifies this branch.
                    val onFocused = remember(onItemFocus, item, isSelected, rowIndex, onRowFocus) {
                        PreviewFocusAction(onItemFocus, item, isSelected, rowIndex, onRowFocus, 0)
                    }
                    PosterCard(
                        item = item,
                        onClick = onClick,
                        style = cardStyle,
                        showTitle = true,
                        showSubtitle = true,
                        focusRequester = focusRequester,
                        neighborFocusRequester = neighborFocusRequester,
                        onFocused = onFocused,
                    )
                    val releaseInfo = item.releaseInfo
                    // A null, empty or whitespace-only releaseInfo adds no caption, and the column
                    // then holds only the card.
                    if (!releaseInfo.isNullOrBlank()) {
                        // The width equals the card width, so the one-line caption ellipsizes at
                        // the card's edge instead of widening the column.
                        Text(
                            text = releaseInfo,
                            modifier = Modifier
                                .width(cardStyle.width)
                                .padding(start = 2.dp, top = 2.dp, end = 2.dp),
                            color = SysalinColors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            else -> {
                val item = items[index]
                val isSelected = item.id == selectedId
                val isFirst = index == 0
                val focusRequester: FocusRequester = when {
                    isSelected -> selectedFocusRequester
                    isFirst -> firstFocusRequester
                    else -> remember(item.id) {
                        focusRequesters.getOrPut(item.id) { FocusRequester() }
                    }
                }
                Column {
                    val onClick = remember(onItemClick, item) { { onItemClick(item) } }
                    val onFocused = remember(onItemFocus, item, isSelected, rowIndex, onRowFocus) {
                        // Any caseIndex other than 0, including negative values, lands in this
                        // branch, which passes 1 here.
                        PreviewFocusAction(onItemFocus, item, isSelected, rowIndex, onRowFocus, 1)
                    }
                    PosterCard(
                        item = item,
                        onClick = onClick,
                        style = cardStyle,
                        showTitle = true,
                        showSubtitle = true,
                        focusRequester = focusRequester,
                        neighborFocusRequester = neighborFocusRequester,
                        onFocused = onFocused,
                    )
                    val releaseInfo = item.releaseInfo
                    if (!releaseInfo.isNullOrBlank()) {
                        Text(
                            text = releaseInfo,
                            modifier = Modifier
                                .width(cardStyle.width)
                                .padding(start = 2.dp, top = 2.dp, end = 2.dp),
                            color = SysalinColors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
