/*
 * Holds six small composable bodies in one function type, chosen by switchingField, and each body
 * casts delegate to the model it needs. Branches 0 to 3 and the fallback read change flags with
 * the mask 0x11, while branch 4 first folds the change state of its color into the flags. By
 * branch, it forwards to a wrapped two-argument body, lays out an episode rating chip as a column
 * of two texts, or shows a privacy value with its first letter capitalized. The remaining branches
 * show a library tab title, draw a vector icon with the supplied color, or draw a platform
 * drawable.
 */
package app.layout

import android.graphics.drawable.Drawable

import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.TraktListPrivacy

import app.ui.detail.EpisodeRatingChipUi
import graphics.ColorValue
import icons.DrawableIcons
import icons.IconPainters
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnSupport
import layout.Paddings
import layout.RowContentScope
import layout.Sizes
import node.UiNodeFactories
import runtime.NodeUpdater
import runtime.StaticLocal
import runtime.UiComposer
import runtime.UiComposerImpl
import strings.StringConcat
import theme.TextComposables
import theme.TypeScale
import theme.TypographyLocal
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vectors.IconData
import widgets.ContentScope

import java.util.Locale

/**
 * switchingField selects the branch and fixes the type that delegate must have; a value of the
 * wrong type fails the cast only when invoke runs.
 */
class MultiContentLambda(
    val switchingField: Int,
    val delegate: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (switchingField) {
            0 -> {
                val scope = o1 as ContentScope
                val composer = o2 as UiComposer
                val flags = (o3 as Number).toInt()
                // With the mask 0x11, changed is false only when bit 4 is set and bit 0 is clear.
                // Flags 16 give changed false and force 0, while flags 17 set both.
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val composer2 = composer as UiComposerImpl
                if (composer2.shouldRender(force, changed)) {
                    (delegate as Function2<Any?, Any?, Any?>).invoke(composer2, 0)
                } else {
                    composer2.skipGroup()
                }
            }
            1 -> {
                val contentScope = o1 as ColumnContentScope
                val composer3 = o2 as UiComposer
                val flags = (o3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val columnInner = composer3 as UiComposerImpl
                if (columnInner.shouldRender(force, changed)) {
                    // Sizing to 72 by 46 comes before the padding of 8 and 6 in the modifier
                    // chain.
                    val columnModifier = Paddings.pad(Sizes.sized(EmptyModifier.instance, 72, 46), 8, 6)
                    val horizontal = Alignments.centerHorizontally
                    val vertical = Arrangements.columnArrangement
                    val ratingChip = delegate as EpisodeRatingChipUi
                    val policy = ColumnSupport.columnPolicy(vertical, horizontal, columnInner, 54)
                    val holderAccessor = java.lang.Long.hashCode(columnInner.compoundHash)
                    val localScope = columnInner.currentLocals()
                    val rate = ModifierMaterializer.materialize(columnInner, columnModifier)
                    val c = UiNodeFactories.constructor
                    columnInner.startNode()
                    if (columnInner.isInserting) {
                        columnInner.createNode(c)
                    } else {
                        columnInner.reuseNode()
                    }
                    // The setters run in the same order for insertion and reuse and end with the
                    // materialized modifier, before the chip's two texts compose as children.
                    NodeUpdater.setValue(columnInner, policy, UiNodeFactories.setMeasurePolicy)
                    NodeUpdater.setValue(columnInner, localScope, UiNodeFactories.setLocals)
                    NodeUpdater.setCompositeHash(columnInner, holderAccessor, UiNodeFactories.setKeyHash)
                    NodeUpdater.applyUpdate(columnInner, UiNodeFactories.applyChanges)
                    NodeUpdater.setValue(columnInner, rate, UiNodeFactories.setModifier)

                    // Both texts use the chip's textColor and differ only in the caption and body
                    // styles read from the typography local.
                    val episodeText = StringConcat.join(ratingChip.episodeNumber, "E")
                    val typographyLocal: StaticLocal = TypographyLocal.local
                    val episodeStyle = (columnInner.consumeLocal(typographyLocal) as TypeScale).captionStyle
                    TextComposables.text(
                        episodeText, null, ratingChip.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        episodeStyle, columnInner, 0, 0, 65530
                    )
                    val ratingText = ratingChip.ratingText
                    val ratingStyle = (columnInner.consumeLocal(typographyLocal) as TypeScale).bodyStyle
                    TextComposables.text(
                        ratingText, null, ratingChip.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ratingStyle, columnInner, 0, 0, 65530
                    )
                    // Closes the column node opened by startNode; both texts must compose before
                    // this call to land inside it.
                    columnInner.endGroup(true)
                } else {
                    columnInner.skipGroup()
                }
            }
            2 -> {
                val rowScope = o1 as RowContentScope
                val composer4 = o2 as UiComposer
                val flags = (o3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val composerImpl = composer4 as UiComposerImpl
                if (composerImpl.shouldRender(force, changed)) {
                    // Declared as a var so the capitalized form can replace it; an empty value
                    // goes to text unchanged.
                    var apiValue = (delegate as TraktListPrivacy).apiValue
                    // Upper-case the first letter of the API value for display
                    if (apiValue.length > 0) {
                        // Locale.ROOT keeps the case mapping independent of the device language,
                        // so "private" becomes "Private".
                        val firstChar = apiValue[0].toString().uppercase(Locale.ROOT)
                        apiValue = firstChar + apiValue.substring(1)
                    }
                    TextComposables.text(
                        apiValue, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                        0, 131070
                    )
                } else {
                    composerImpl.skipGroup()
                }
            }
            3 -> {
                val rowScope = o1 as RowContentScope
                val composer5 = o2 as UiComposer
                val flags = (o3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val composerImpl = composer5 as UiComposerImpl
                if (composerImpl.shouldRender(force, changed)) {
                    val tab = delegate as LibraryListTab
                    // The tab title is the only data taken from the tab; the other arguments are
                    // fixed.
                    TextComposables.text(
                        tab.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1,
                        0, null, null, composerImpl, 0, 3120, 120830
                    )
                } else {
                    composerImpl.skipGroup()
                }
            }
            4 -> {
                val color = (o1 as ColorValue).packed
                val composer6 = o2 as UiComposer
                var outerIndex4 = (o3 as Number).toInt()
                // When bits 1 and 2 are both clear, the color state is filled in by asking the
                // composer: 4 if hasChanged reports a change, otherwise 2.
                if ((outerIndex4 and 6) == 0) {
                    outerIndex4 = outerIndex4 or if ((composer6 as UiComposerImpl).hasChanged(color)) 4 else 2
                }
                // The mask 0x13 tests bits 0, 1 and 4. Flags 16 with an unchanged color become 18
                // and give changed false, while a changed color gives 20 and changed true.
                val changed = (outerIndex4 and 0x13) != 18
                val force = outerIndex4 and 1
                val composerImpl = composer6 as UiComposerImpl
                if (composerImpl.shouldRender(force, changed)) {
                    val data = delegate as IconData
                    // Shifting left by 3 and masking with 0x70 moves bits 1 to 3 into bits 4 to 6,
                    // so a color state of 4 is passed on as 32.
                    IconPainters.drawIcon(data.vector, color, composerImpl, (outerIndex4 shl 3) and 0x70)
                } else {
                    composerImpl.skipGroup()
                }
            }
            else -> {
                val color = (o1 as ColorValue).packed
                val composer6 = o2 as UiComposer
                val flags = (o3 as Number).toInt()
                val changed = (flags and 0x11) != 16
                val force = flags and 1
                val composerImpl = composer6 as UiComposerImpl
                if (composerImpl.shouldRender(force, changed)) {
                    val drawable = delegate as Drawable
                    // The drawable is drawn with the fixed flags 48, whatever the incoming flags
                    // were.
                    DrawableIcons.instance.draw(drawable, composerImpl, 48)
                } else {
                    composerImpl.skipGroup()
                }
            }
        }
        return Unit
    }
}
