/*
 * Fills a lazy list in a fixed order: an optional hero carousel, then a continue-watching row when
 * uiState has entries, then one entry per element of items rendered by CatalogRowRenderer. The
 * builder only decides which sections appear and forwards its fields. showHero controls the
 * carousel and is also passed into both row renderers.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.compose.CallbackLambda
import app.ui.content.ContentTypeProvider
import app.ui.content.PosterCardStyle

class HomeLazyColumn(
    @JvmField val showHero: Boolean,
    @JvmField val uiState: HomeUiState,
    @JvmField val items: List<Any?>,
    @JvmField val isCompact: Boolean,
    @JvmField val heroModifier: w1.y_2,
    @JvmField val onHeroClick: Function3<Any?, Any?, Any?, Unit>,
    @JvmField val onHeroFocus: Function1<Any?, Unit>,
    @JvmField val rowState: HomeScreenFocusState,
    @JvmField val onContinueClick: Function1<Any?, Unit>,
    @JvmField val onItemAction: Function4<Any?, Any?, Any?, Any?, Unit>,
    @JvmField val onRemoveClick: Function1<Any?, Unit>,
    @JvmField val hasFocus: Boolean,
    @JvmField val onFocusMeta: Function1<Any?, Unit>,
    @JvmField val cardsState: Span,
    @JvmField val progressMap: Map<Any?, Any?>,
    @JvmField val watchedMap: Map<Any?, Any?>,
    @JvmField val onPosterClick: Function3<Any?, Any?, Any?, Unit>,
    @JvmField val posterStyle: PosterCardStyle,
    @JvmField val badgeMap: Map<Any?, Any?>,
    @JvmField val labelMap: Map<Any?, Any?>,
    @JvmField val onMetaFocus: Function1<Any?, Unit>,
    @JvmField val onMetaClick: Function1<Any?, Unit>,
    @JvmField val onLongPress: Function2<Any?, Any?, Unit>,
    @JvmField val selectedState: MutableState<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // With showHero false, the list starts directly with continue watching or the catalog
        // rows.
        if (showHero) {
            scope.item("hero_carousel", "hero", l1.e_2(-896152819, HeroCarouselItem(0, uiState, heroModifier, onHeroClick, onHeroFocus, isCompact), true))
        }
        // Continue watching comes from uiState rather than from items, so it appears or not
        // independently of the catalog rows.
        val continueWatchingItems = uiState.continueWatching
        if (continueWatchingItems.isEmpty().not()) {
            scope.item(
                "continue_watching",
                "continue_watching",
                l1.e_2(
                    -329236106,
                    RowItemContent(
                        uiState, rowState, isCompact, showHero, onContinueClick, onHeroClick, onItemAction, onRemoveClick, hasFocus, onFocusMeta, cardsState
                    ), true
                )
            )
        }
        val keyLambda = ia.f_2(20)
        // There are items.size catalog rows, and they follow up to two fixed entries, so the first
        // catalog row sits at list position 0, 1 or 2 depending on the sections above.
        scope.items(
            items.size,
            CallbackLambda(keyLambda, items, 28),
            ContentTypeProvider(20, items),
            l1.e_2(
                2039820996,
                CatalogRowRenderer(
                    items, rowState, isCompact, showHero, uiState, progressMap, watchedMap, onHeroClick, onPosterClick, posterStyle, badgeMap, labelMap,
                    onMetaFocus, onHeroFocus, onMetaClick, onLongPress, cardsState, selectedState
                ), true
            )
        )
    }
}
