/*
 * Fills a lazy row with up to three sections: primary items, a divider keyed "role_divider" and
 * secondary items. Both item sections receive the same widths, focus requesters, item map,
 * modifier, callbacks and fixed density. The divider is added only when both lists are non-empty.
 */
package app.ui.detail

import app.ui.content.ContentTypeProvider
import app.ui.keys.ItemKeyLambda
import app.ui.list.ScrollLambda

/**
 * Row content: the primary items, a divider when both lists have entries, then the
 * secondary items.
 */
class LazyRowSectionContent(
    val containerWidth: Float,
    val cardWidth: Float,
    val primaryItems: List<*>,
    val secondaryItems: List<*>,
    val focusedIndex: Int?,
    val focusRequester: w1.y_2,
    val secondaryFocusRequester: w1.y_2,
    val itemMap: Map<*, *>,
    val itemModifier: r1.r_2,
    val onItemClick: Function1<*, *>,
    val position: Int,
    val onAction: Function0<*>,
    val onItemFocus: Function1<*, *>,
) : (e0.i_2) -> Unit {
    override fun invoke(lazyRow: e0.i_2) {
        // Fixed value passed to both item content lambdas.
        val density = 8f
        // Width left after one card; for example, 960f minus 240f gives 720f. Only the divider
        // receives it.
        val grandTotal =
            containerWidth - cardWidth
        // An empty primary list skips registering its items altogether.
        if (!primaryItems.isEmpty()) {
            lazyRow.r(
                primaryItems.size,
                ScrollLambda(ItemKeyLambda(15), primaryItems, 17),
                ContentTypeProvider(8, primaryItems),
                l1.e_2(
                    2039820996,
                    LazyRowItemContent(
                        primaryItems,
                        primaryItems,
                        secondaryItems,
                        density,
                        focusedIndex,
                        focusRequester,
                        secondaryFocusRequester,
                        itemMap,
                        itemModifier,
                        containerWidth,
                        cardWidth,
                        onItemClick,
                        position,
                        onAction,
                        onItemFocus,
                    ),
                    true,
                ),
            )
        }
        // Both lists must have entries, so a single non-empty section is drawn without a divider.
        if (!primaryItems.isEmpty() && !secondaryItems.isEmpty()) {
            run {
                val scope = lazyRow
                val key = "role_divider"
                e0.i_2.q(
                    scope,
                    key,
                    l1.e_2(
                        -988956815,
                        RoleDividerContent(cardWidth, grandTotal),
                        true,
                    ),
                    2,
                )
            }
        }
        // The secondary section is registered unconditionally, with a count of 0 when empty, and
        // uses tags 16, 18 and 9 and SecondaryItemContent in place of the primary ones.
        lazyRow.r(secondaryItems.size, ScrollLambda(ItemKeyLambda(16), secondaryItems, 18), ContentTypeProvider(9, secondaryItems), l1.e_2(2039820996, SecondaryItemContent(secondaryItems, focusedIndex, primaryItems, focusRequester, secondaryFocusRequester, density, itemMap, itemModifier, containerWidth, cardWidth, onItemClick, position, onAction, onItemFocus), true))
    }
}
