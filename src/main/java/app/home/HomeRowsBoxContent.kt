package app.home

import app.ui.content.PosterCardStyle

/**
 * Content of the home rows box: lays out the rows in a grid sized from the box's max height.
 */
class HomeRowsBoxContent(
    @JvmField val posterStyle: PosterCardStyle,
    @JvmField val modifier: w1.y_2?,
    @JvmField val keys: LongArray?,
    @JvmField val itemSpacing: Float,
    @JvmField val listState: f0.w_2?,
    @JvmField val items: List<*>?,
    @JvmField val useLandscapePosters: Boolean,
    @JvmField val itemContent: ua.o_2?,
    @JvmField val headers: List<*>?,
    @JvmField val showFullReleaseDate: Boolean,
    @JvmField val heroConfig: HeroLayoutConfig?,
    @JvmField val onHeroClick: ua.k?,
    @JvmField val onItemClick: ua.p_2?,
    @JvmField val onItemAction: ua.k?,
    @JvmField val showTitles: Boolean,
    @JvmField val onFocusChanged: ua.k?,
    @JvmField val isCompact: Boolean,
    @JvmField val onLongPress: ua.k?,
    @JvmField val onFocusMeta: ua.n_2?,
    @JvmField val onPosterFocus: ua.k?,
    @JvmField val onMetaClick: ua.o_2?,
    @JvmField val spacing: w1.y_2?,
    @JvmField val heroModifier: w1.y_2?
) : ua.o_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as c0.v_2
        val composer = composerArg as d1.p_2
        var changed = changedArg as Int
        // If the flags do not yet say whether boxScope changed, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as d1.v_2).f(boxScope)) 4 else 2
        }
        // When T returns false, W skips this group and the earlier content stays in place.
        val shouldCompose = (changed and 0x13) != 18
        val skipFlag = changed and 1
        val composerImpl = composer as d1.v_2
        if (composerImpl.T(skipFlag, shouldCompose)) {
            // maxHeight is one of the invalidation inputs below, so a new box height rebuilds the
            // grid content.
            val maxHeight = boxScope.c()
            val style = posterStyle
            val columns = f0.b_2(style.columns)
            val gridModifier = w1.d_2.m(w1.d_2.k(c0.u1_2.c, modifier), w1.y_2.b)
            val keys = this.keys
            val keysChanged = composerImpl.h(keys)
            var keysCallback: Any? = composerImpl.Q()
            val empty = d1.o_2.a
            // Remembered callback, recreated only when the keys change
            if (keysChanged || keysCallback === empty) {
                keysCallback = KeysModifierLambda(keys, 0)
                composerImpl.n0(keysCallback)
            }
            val placedModifier = j2.c_2.e(gridModifier, keysCallback as ua.k)
            val padding = c0.k1_2(48f, itemSpacing, 24f, 32f)
            val smallSpacing = c0.h_2.h(12f)
            val largeSpacing = c0.h_2.h(16f)
            val items = this.items
            val itemsChanged = composerImpl.f(items)
            val useLandscapePosters = this.useLandscapePosters
            var invalid = itemsChanged or composerImpl.g(useLandscapePosters)
            val itemContent = this.itemContent
            // Each captured input is compared here. If any one changed, a new HomeRowsGridContent
            // is built; otherwise the remembered one is reused. An input left out of these checks
            // would leave content holding stale values.
            invalid = invalid or composerImpl.f(itemContent) or composerImpl.c(maxHeight)
            val headers = this.headers
            invalid = invalid or composerImpl.f(headers)
            val showFullReleaseDate = this.showFullReleaseDate
            invalid = invalid or composerImpl.g(showFullReleaseDate)
            val heroConfig = this.heroConfig
            invalid = invalid or composerImpl.f(heroConfig)
            val onHeroClick = this.onHeroClick
            invalid = invalid or composerImpl.f(onHeroClick)
            val onItemClick = this.onItemClick
            invalid = invalid or composerImpl.f(onItemClick)
            val onItemAction = this.onItemAction
            invalid = invalid or composerImpl.f(onItemAction)
            val showTitles = this.showTitles
            invalid = invalid or composerImpl.g(showTitles)
            val onFocusChanged = this.onFocusChanged
            invalid = invalid or composerImpl.f(onFocusChanged)
            val isCompact = this.isCompact
            invalid = invalid or composerImpl.g(isCompact)
            val onLongPress = this.onLongPress
            invalid = invalid or composerImpl.f(onLongPress) or composerImpl.f(style)
            val onFocusMeta = this.onFocusMeta
            invalid = invalid or composerImpl.f(onFocusMeta)
            val onPosterFocus = this.onPosterFocus
            invalid = invalid or composerImpl.f(onPosterFocus)
            val onMetaClick = this.onMetaClick
            invalid = invalid or composerImpl.f(onMetaClick)
            var content: Any? = composerImpl.Q()
            // The content is also built on first composition, when the slot still holds the empty
            // marker.
            if (invalid || content === empty) {
                content = HomeRowsGridContent(
                    items, headers, useLandscapePosters, showFullReleaseDate, isCompact, spacing, heroModifier,
                    itemContent, maxHeight, heroConfig, onHeroClick, onItemClick, onItemAction, showTitles,
                    onFocusChanged, onLongPress, style, onFocusMeta, onPosterFocus, onMetaClick
                )
                composerImpl.n0(content)
            }
            ng.b_2.a(
                columns, placedModifier, listState, padding, largeSpacing, smallSpacing, null, false, null,
                content as ua.k, composerImpl, 1769472, 912
            )
        } else {
            composerImpl.W()
        }
        return ea.f0_2.a
    }
}
