/*
 * Turns a flat, ordered list of hero, header, poster and see-all items into lazy-grid entries,
 * each with a string key, a span lambda and a content type. The loop walks items once. Three
 * pieces of local state, built fresh on each invoke, shape the output: a per-row counter that
 * keeps repeated poster keys unique, a flag that places the continue-watching block once before
 * the first header, and a flag that gives the focus modifier to a single item. When no header
 * exists, continue watching is appended after everything else.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.content.ComposeLambda
import app.ui.content.PosterCardStyle
import app.grid.GridSpanLambda

/**
 * Callbacks and style objects are only forwarded to the item content classes; the builder itself
 * reads items, continueWatchingItems, modifier and the showTitles, isCompact and isSelectable
 * flags.
 */
class GridContentBuilder(
    @JvmField val items: List<Any?>,
    @JvmField val continueWatchingItems: List<Any?>,
    @JvmField val showTitles: Boolean,
    @JvmField val isCompact: Boolean,
    @JvmField val isSelectable: Boolean,
    @JvmField val modifier: w1.y_2,
    @JvmField val heroModifier: w1.y_2,
    @JvmField val onHeroClick: Function3<Any?, Any?, Any?, Unit>,
    @JvmField val spacing: Float,
    @JvmField val uiState: HomeUiState,
    @JvmField val onContinueClick: Function1<Any?, Unit>,
    @JvmField val onItemAction: Function4<Any?, Any?, Any?, Any?, Unit>,
    @JvmField val onFocusChanged: Function1<Any?, Unit>,
    @JvmField val isFocused: Boolean,
    @JvmField val onLongPress: Function1<Any?, Unit>,
    @JvmField val onItemClick: Function1<Any?, Unit>,
    @JvmField val posterStyle: PosterCardStyle,
    @JvmField val onMetaClick: Function2<Any?, Any?, Unit>,
    @JvmField val onFocusMeta: Function1<Any?, Unit>,
    @JvmField val onPosterFocus: Function3<Any?, Any?, Any?, Unit>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyGridScope
        // Counts occurrences of each row-and-meta pair; because the map is local, numbering
        // restarts at 0 on every invoke, so an unchanged list produces the same keys on each
        // rebuild.
        val counterMap = LinkedHashMap<String, Int>()
        // Continue watching is placed before the first catalog header, or at the end as a fallback
        var continueWatchingShown = false
        // Only the first poster or "see all" item gets the initial focus requester
        var focusAssigned = false
        for (item in items) {
            if (item is HomeSectionHero) {
                scope.item(
                    "hero",
                    GridSpanLambda(10),
                    "hero",
                    l1.e_2(1734129509, HeroGridItem(item, showTitles, heroModifier, onHeroClick, spacing), true)
                )
            } else if (item is CatalogHeader) {
                // Fires only at the first CatalogHeader and only when the list is non-empty,
                // placing the block ahead of that header's divider.
                if (!continueWatchingShown && continueWatchingItems.isEmpty().not()) {
                    scope.item(
                        "continue_watching",
                        GridSpanLambda(6),
                        "continue_watching",
                        l1.e_2(118877153, ContinueWatchingGridItem(showTitles, isCompact, uiState, continueWatchingItems, onContinueClick, onHeroClick, onItemAction, onFocusChanged, isFocused, onLongPress, spacing, 1), true)
                    )
                    continueWatchingShown = true
                }
                // Divider keys join addonId, type and catalogId, e.g. addon a, type movie and
                // catalog top give divider_a_movie_top.
                scope.item(
                    "divider_${item.addonId}_${item.type}_${item.catalogId}",
                    GridSpanLambda(7),
                    "divider",
                    l1.e_2(-1325500132, k0.m1_2(item, uiState, 5), true)
                )
            } else if (item is PosterItem) {
                var focusRequester: w1.y_2? = modifier
                // The modifier goes to the first poster or see-all only when titles are shown, the
                // layout is not compact and it is not selectable; in any other case every item
                // gets null.
                if (showTitles && !isCompact && !isSelectable && !focusAssigned) {
                    focusAssigned = true
                } else {
                    focusRequester = null
                }
                val meta = item.meta
                val catalogId = item.rowKey
                // The counter id joins rowKey and meta id with a pipe, separately from the
                // underscore-joined item key below.
                val id = "$catalogId|${meta.id}"
                // Repeated entries of the same item in a row get a running index to keep keys unique
                val index = counterMap.getOrDefault(id, 0)
                counterMap[id] = index + 1
                // Example: meta tt1 listed twice in row top gives content_top_tt1_0 and then
                // content_top_tt1_1.
                scope.item(
                    "content_${catalogId}_${meta.id}_$index",
                    GridSpanLambda(8),
                    "content",
                    l1.e_2(-114131683, PosterGridItem(item, uiState, onItemClick, onHeroClick, posterStyle, focusRequester, onMetaClick, onFocusMeta), true)
                )
            } else {
                // Any element that is none of the four handled types aborts the whole build with
                // NoWhenBranchMatchedException.
                if (item !is SeeAllKey) {
                    throw NoWhenBranchMatchedException()
                }
                // Uses the same focusAssigned flag as posters, so whichever poster or see-all
                // comes first in items takes the modifier.
                var focusRequester: w1.y_2? = modifier
                if (showTitles && !isCompact && !isSelectable && !focusAssigned) {
                    focusAssigned = true
                } else {
                    focusRequester = null
                }
                val key = item.addonId
                val seeAllRow = item.type
                val seeAllHeader = item.catalogId
                scope.item(
                    "see_all_${key}_${seeAllRow}_$seeAllHeader",
                    GridSpanLambda(9),
                    "see_all",
                    l1.e_2(
                        1097236766,
                        ComposeLambda(7, onPosterFocus, item, posterStyle, focusRequester, false),
                        true
                    )
                )
            }
        }
        // Reached only when items had no CatalogHeader, including when items is empty; the
        // different key keeps this block distinct from the in-line one.
        if (!continueWatchingShown && continueWatchingItems.isEmpty().not()) {
            scope.item(
                "continue_watching_fallback",
                GridSpanLambda(11),
                "continue_watching",
                l1.e_2(-1662865992, ContinueWatchingGridItem(showTitles, isCompact, uiState, continueWatchingItems, onContinueClick, onHeroClick, onItemAction, onFocusChanged, isFocused, onLongPress, spacing, 0), true)
            )
        }
    }
}
