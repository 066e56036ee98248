/*
 * Compose content lambda for a box scope: it checks the changed bitmask, then combines the
 * modifier with a remembered keys callback, builds a remembered HomeRowsGridContent from its
 * constructor values and hands both to ng.b_2.a with listState, padding and spacing. Each
 * remembered value is rebuilt only when one of its inputs changes, so otherwise the same instances
 * are passed again. It reads and writes the composer's slot table in a fixed order on every
 * composition.
 */
package app.home

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import app.ui.content.PosterCardStyle

/**
 * Content of the home rows box: lays out the rows in a grid sized from the box's max height.
 */
@OptIn(InternalComposeApi::class)
class HomeRowsBoxContent(
    @JvmField val posterStyle: PosterCardStyle,
    @JvmField val modifier: w1.y_2?,
    @JvmField val keys: LongArray?,
    @JvmField val itemSpacing: Float,
    @JvmField val listState: f0.w_2?,
    @JvmField val items: List<*>?,
    @JvmField val useLandscapePosters: Boolean,
    @JvmField val itemContent: Function3?,
    @JvmField val headers: List<*>?,
    @JvmField val showFullReleaseDate: Boolean,
    @JvmField val heroConfig: HeroLayoutConfig?,
    @JvmField val onHeroClick: Function1?,
    @JvmField val onItemClick: Function4?,
    @JvmField val onItemAction: Function1?,
    @JvmField val showTitles: Boolean,
    @JvmField val onFocusChanged: Function1?,
    @JvmField val isCompact: Boolean,
    @JvmField val onLongPress: Function1?,
    @JvmField val onFocusMeta: Function2?,
    @JvmField val onPosterFocus: Function1?,
    @JvmField val onMetaClick: Function3?,
    @JvmField val spacing: w1.y_2?,
    @JvmField val heroModifier: w1.y_2?
) : Function3 {

    /**
     * The three casts throw ClassCastException on other argument types; the result is always Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as c0.v_2
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Bits 1–2 at 0 mean the caller did not report whether the scope changed, so the composer
        // is asked and 4 (different) or 2 (same) is ORed in.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as Composer).changed(boxScope)) 4 else 2
        }
        // Skips only with bit 0 clear and bits 1 and 4 set: a caller's 16 plus an unchanged scope
        // gives 18, and 18 and 0x13 is 18, so shouldCompose is false; a caller's 0 gives 2, so the
        // body runs.
        val shouldCompose = (changed and 0x13) != 18
        val skipFlag = changed and 1
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(shouldCompose, skipFlag)) {
            val maxHeight = boxScope.c()
            val style = posterStyle
            val columns = f0.b_2(style.columns)
            val gridModifier = w1.d_2.m(w1.d_2.k(c0.u1_2.c, modifier), w1.y_2.b)
            val keys = this.keys
            // changedInstance compares by reference, so a new LongArray with equal contents still
            // recreates the callback.
            val keysChanged = composerImpl.changedInstance(keys)
            var keysCallback: Any? = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Remembered callback, recreated only when the keys change
            if (keysChanged || keysCallback === empty) {
                keysCallback = KeysModifierLambda(keys, 0)
                composerImpl.updateRememberedValue(keysCallback)
            }
            val placedModifier = j2.c_2.e(gridModifier, keysCallback as Function1)
            val padding = c0.k1_2(48f, itemSpacing, 24f, 32f)
            val smallSpacing = c0.h_2.h(12f)
            val largeSpacing = c0.h_2.h(16f)
            val items = this.items
            val itemsChanged = composerImpl.changed(items)
            val useLandscapePosters = this.useLandscapePosters
            // Non-short-circuit or keeps every changed() call below running on each composition in
            // the same order; each call stores its value in the slot table, so skipping or
            // reordering one would make later calls compare against the wrong slot.
            var invalid = itemsChanged or composerImpl.changed(useLandscapePosters)
            val itemContent = this.itemContent
            invalid = invalid or composerImpl.changed(itemContent) or composerImpl.changed(maxHeight)
            val headers = this.headers
            invalid = invalid or composerImpl.changed(headers)
            val showFullReleaseDate = this.showFullReleaseDate
            invalid = invalid or composerImpl.changed(showFullReleaseDate)
            val heroConfig = this.heroConfig
            invalid = invalid or composerImpl.changed(heroConfig)
            val onHeroClick = this.onHeroClick
            invalid = invalid or composerImpl.changed(onHeroClick)
            val onItemClick = this.onItemClick
            invalid = invalid or composerImpl.changed(onItemClick)
            val onItemAction = this.onItemAction
            invalid = invalid or composerImpl.changed(onItemAction)
            val showTitles = this.showTitles
            invalid = invalid or composerImpl.changed(showTitles)
            val onFocusChanged = this.onFocusChanged
            invalid = invalid or composerImpl.changed(onFocusChanged)
            val isCompact = this.isCompact
            invalid = invalid or composerImpl.changed(isCompact)
            val onLongPress = this.onLongPress
            invalid = invalid or composerImpl.changed(onLongPress) or composerImpl.changed(style)
            val onFocusMeta = this.onFocusMeta
            invalid = invalid or composerImpl.changed(onFocusMeta)
            val onPosterFocus = this.onPosterFocus
            invalid = invalid or composerImpl.changed(onPosterFocus)
            val onMetaClick = this.onMetaClick
            invalid = invalid or composerImpl.changed(onMetaClick)
            invalid = invalid or composerImpl.changed(spacing) or composerImpl.changed(heroModifier)
            var content: Any? = composerImpl.rememberedValue()
            // Rebuilt when any input changed or nothing is stored yet (Composer.Empty on first
            // composition); otherwise the previous HomeRowsGridContent instance is reused.
            if (invalid || content === empty) {
                content = HomeRowsGridContent(
                    items, headers, useLandscapePosters, showFullReleaseDate, isCompact, spacing, heroModifier,
                    itemContent, maxHeight, heroConfig, onHeroClick, onItemClick, onItemAction, showTitles,
                    onFocusChanged, onLongPress, style, onFocusMeta, onPosterFocus, onMetaClick
                )
                composerImpl.updateRememberedValue(content)
            }
            ng.b_2.a(
                columns, placedModifier, listState, padding, largeSpacing, smallSpacing, null, false, null,
                content as Function1, composerImpl, 1769472, 912
            )
        } else {
            // Skipped composition: the previous output of this group is kept unchanged.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
