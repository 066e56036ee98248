/*
 * Renders small settings and dialog fragments as three-argument composable lambdas, called as
 * (scope, composer, changed flags), with the arity field choosing which body runs. invoke casts
 * the first argument to the scope type its branch expects, the second to the composer and the
 * third to an Int. It then either emits content or skips the whole group when shouldExecute
 * returns false. Branches that build a row, box or column emit a layout node, write its measure
 * policy, locals, key hash and modifier, emit the children, and close the node with end(true); the
 * other branches call text, icon or helper composables directly. The only state shared across
 * calls is the delete vector kept in IconCache.
 */
package app.plugin

import androidx.compose.runtime.Composer as ComposerImpl
import app.dispatch2.Updaters
import app.foundation.Foundation
import app.graphics.BrushDefaults
import app.graphics.Colors
import app.graphics.SolidBrush
import app.iconcache.IconCache
import app.icons.AppIcons
import app.lambda.Arrangements
import app.lambda.BackgroundDefaults
import androidx.compose.foundation.layout.BoxScope
import app.lambda.ColumnFactory
import androidx.compose.foundation.layout.ColumnScope
import app.lambda.ModifierFactory
import app.lambda.PaddingDefaults
import app.lambda.RowFactory
import androidx.compose.foundation.layout.RowScope
import app.layout.Alignment
import app.layout.ComposedModifierKt
import app.layout.ModifierCompanion
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import app.measure.ContentScales
import app.node.ComposeUiNodeCompanion
import app.path.PathBuilder
import app.player.Icons
import app.compose.LoweredCalls
import app.player.ThemeColors
import app.player.ThemeLocals
import app.settings.SettingsSections
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.CommonComponents
import app.ui.helper.SectionHelpers
import app.ui.util.ActionIcons
import app.ui.util.ImageResources
import androidx.compose.runtime.InternalComposeApi
import app.vector.ImageVectorBuilder
import app.vector.VectorDefaults
import com.taldenor.sysalin.Config
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens
import app.ui.util.StringResources

// Each value of arity selects one composable body rendered by this instance.
@OptIn(InternalComposeApi::class)
class SettingsContentLambda(
    @JvmField val arity: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Heading body for arity 27. The three casts throw ClassCastException before anything is
     * emitted if the caller passes a different scope, composer or flag type.
     */
    private fun renderSubSectionItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as ItemScope
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        // The first argument is false only when bits 0 and 4 of changed read exactly 16. For
        // example, changed = 16 gives 16 and 0x11 = 16, so false; changed = 17 gives 17 and
        // changed = 0 gives 0, both true. The low bit is passed separately as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = ModifierCompanion
            // spacerAndString gets the base modifier, a 16f value and the resource id, and its
            // return value is used as the heading text. The composer is passed to it twice, in the
            // third and fifth positions.
            val text = SectionHelpers.spacerAndString(modifier, 16f, composer, R.string.sub_section, composer)
            // The style is read from the typography composition local through consume, so the
            // heading follows the surrounding theme. The cast throws if the local holds another
            // type.
            val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
            val color = ColorTokens.textSecondary
            // The padding modifier uses the values 0.0f and 8f. Every other optional Text argument
            // is left at null, 0L, 0 or false, and the trailing integers are passed through
            // unchanged.
            LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0,
                    65528)
        } else {
            // On the skip path nothing is re-emitted. skipToGroupEnd moves past what this group
            // recorded last time, so the previously emitted heading stays in place.
            composer.skipToGroupEnd()
        }
        // Both paths return Unit, which is the Any? result the Function3 contract requires.
        return Unit
    }

    /**
     * Heading body for arity 28, identical to renderSubSectionItem apart from the string resource.
     * A spacing or style change has to be repeated here, in arities 18 and 20, which call
     * spacerAndString the same way, and in arity 17 and the else branch, which use the same
     * padding and style.
     */
    private fun renderSubAdvancedSectionItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as ItemScope
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = ModifierCompanion
            val text = SectionHelpers.spacerAndString(modifier, 16f, composer, R.string.sub_advanced_section, composer)
            val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
            val color = ColorTokens.textSecondary
            LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0,
                    65528)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The when runs on every call, so a given instance always renders the same body. The first
     * argument must be the scope type named in the chosen branch (BoxScope, RowScope, ColumnScope
     * or a lazy item scope), or the cast fails before any node is started.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch chains its padding, size and width modifiers from this base value.
        val modifier = ModifierCompanion
        return when (arity) {
            // Arities 0 and 1 differ only in the label string. Each builds a padded row holding an
            // 18f close icon, an 8f spacer and a label, with icon and label both in textPrimary.
            0 -> {
                val scope = p1 as BoxScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Same check as in renderSubSectionItem. The node is started only on the execute
                // path, which is why the else branch has no matching end(true).
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Horizontal 24f and vertical 12f padding around the whole row. Arity 2
                    // applies the same two values directly to its Text.
                    val rowModifier = PaddingDefaults.paddingHorizontalVertical(modifier, 24f, 12f)
                    val verticalAlignment = Alignment.centerVertically
                    // Start arrangement with vertical centering places the icon, spacer and label
                    // left to right and centers them on the row's cross axis.
                    val rowPolicy = RowFactory.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    // keyHash, locals and the materialized modifier are all taken from the
                    // composer before startReusableNode; the Updaters calls below write them onto
                    // the node.
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    // materialize resolves any composed elements in rowModifier against this
                    // composer. The result, not rowModifier itself, is what gets stored on the
                    // node.
                    val materialized = ComposedModifierKt.materialize(composer, rowModifier)
                    val factory = ComposeUiNodeCompanion.constructor
                    // Emit the row node: create it while inserting, reuse it otherwise.
                    composer.startReusableNode()
                    // When inserting, this position has no node yet, so one is built from factory.
                    // Otherwise the existing node is reused and only its properties are updated
                    // below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updaters call writes one property onto the current node: set for the
                    // policy, locals and modifier, setCompositeKeyHash for the hash. applyPending
                    // runs between them, before the modifier is written.
                    Updaters.set(composer, rowPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeUiNodeCompanion.setLocals)
                    Updaters.setCompositeKeyHash(composer, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash)
                    Updaters.applyPending(composer, ComposeUiNodeCompanion.pendingUpdate)
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // closeIcon and the 18f size modifier are obtained again on every execution of
                    // this branch.
                    val icon = AppIcons.closeIcon()
                    val iconModifier = ModifierFactory.size(modifier, 18f)
                    val color = ColorTokens.textPrimary
                    Icons.icon(icon, null, iconModifier, color, composer, 3504, 0)
                    // The 8f spacer separates the icon from the label; changing it moves the label
                    // without changing the row's outer padding.
                    PaddingDefaults.spacer(composer, ModifierFactory.width(modifier, 8f))
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.plugin_qr_close, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 384, 0, 131066)
                    // This closes the node begun by startReusableNode, and the icon, spacer and
                    // text emitted in between form its content. It must stay after the last child
                    // and on the execute path only.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                // Unit is the value of this when branch and therefore the result of invoke.
                Unit
            }
            1 -> {
                val scope = p1 as BoxScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val rowModifier = PaddingDefaults.paddingHorizontalVertical(modifier, 24f, 12f)
                    val verticalAlignment = Alignment.centerVertically
                    val rowPolicy = RowFactory.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ComposedModifierKt.materialize(composer, rowModifier)
                    val factory = ComposeUiNodeCompanion.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeUiNodeCompanion.setLocals)
                    Updaters.setCompositeKeyHash(composer, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash)
                    Updaters.applyPending(composer, ComposeUiNodeCompanion.pendingUpdate)
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    val icon = AppIcons.closeIcon()
                    val iconModifier = ModifierFactory.size(modifier, 18f)
                    val color = ColorTokens.textPrimary
                    Icons.icon(icon, null, iconModifier, color, composer, 3504, 0)
                    PaddingDefaults.spacer(composer, ModifierFactory.width(modifier, 8f))
                    // The only difference from arity 0 is this confirm-reject string.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.plugin_confirm_reject, composer, 0), null, color, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 384, 0, 131066)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 2 emits no row. The confirm label alone carries the 24f by 12f padding, and
            // its color comes from confirmTextColor, which is read through the composer rather
            // than from a fixed token.
            2 -> {
                val scope = p1 as BoxScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.plugin_confirm_confirm, composer, 0), PaddingDefaults.paddingHorizontalVertical(modifier, 24f, 12f), ColorTokens.confirmTextColor(composer), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 3 draws a refresh icon with the literal content description Refresh. No
            // modifier or tint is passed; the 48 and 12 flags go to Icons.icon unchanged.
            3 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Icons.icon(ActionIcons.refresh(), "Refresh", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The delete icon is built once and cached.
                    var deleteIcon = IconCache.deleteIcon
                    // The vector is built only while IconCache.deleteIcon is null. The first
                    // execution of this branch stores it, and every later call on any instance
                    // reads the same field and skips the build.
                    if (deleteIcon == null) {
                        // The builder is named Filled.Delete with a 24 by 24 size and viewport.
                        // The path below is filled with a solid black brush.
                        val builder = ImageVectorBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidBrush(Colors.black)
                        // The first closed subpath starts at (6, 19). It curves to (8, 21), runs 8
                        // across to (16, 21), curves to (18, 19), rises to y 7, moves left to x 6,
                        // and drops 12 back to (6, 19). That gives a shape from x 6 to 18 and y 7
                        // to 21 with rounded lower corners.
                        val path = PathBuilder(1, 0.toByte())
                        path.moveTo(6.0f, 19.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(7.0f)
                        path.horizontalLineTo(6.0f)
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        // The second subpath is a band from y 4 to 6 across x 5 to 19. It steps up
                        // to y 3 between x 9.5 and 14.5, through the diagonals at 8.5 and 15.5,
                        // and closes back at (19, 4).
                        path.moveTo(19.0f, 4.0f)
                        path.horizontalLineToRelative(-3.5f)
                        path.lineToRelative(-1.0f, -1.0f)
                        path.horizontalLineToRelative(-5.0f)
                        path.lineToRelative(-1.0f, 1.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineTo(4.0f)
                        path.close()
                        // addPath reads the path's node list, so it has to run after every path
                        // command above. build is called only after that.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        deleteIcon = builder.build()
                        // Once this is stored, the null check above fails on every later
                        // execution, so the vector is never rebuilt.
                        IconCache.deleteIcon = deleteIcon
                    }
                    // The content description is Remove. As in arity 3, no modifier or tint is
                    // passed.
                    Icons.icon(deleteIcon, "Remove", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 5 to 8 each show one plain label with every optional Text argument at its
            // default. They differ only in the string resource.
            5 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Color and style are passed as 0L and null here, so the label's look comes
                    // from Text's own defaults rather than from a token.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.profile_edit_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.profile_pin_remove, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.profile_delete, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.profile_delete_btn, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 9, 10 and 11 render search feedback inside a lazy item scope: a keyboard
            // hint, a loading indicator and an empty result.
            9 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.search_keyboard_hint, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).bodySmall
                    val color = ColorTokens.textSecondary
                    // The hint spans the full width, with padding values 52f and 0.0f, in the
                    // smaller bodySmall style and textSecondary.
                    LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(ModifierFactory.fillMaxWidth(modifier, 1.0f), 52f, 0.0f, 2), color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, style, composer, 48, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // A full-width box with an 80f padding value holds the loading indicator. Its node is
            // emitted in the same order of steps as the rows in arities 0 and 1.
            10 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val boxModifier = PaddingDefaults.paddingEdgesDefault(ModifierFactory.fillMaxWidth(modifier, 1.0f), 0.0f, 80f, 0.0f, 0.0f, 13)
                    // Center alignment in the box policy places the single indicator in the middle
                    // of the padded area.
                    val boxPolicy = BackgroundDefaults.boxMeasurePolicy(Alignment.center, false)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ComposedModifierKt.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeCompanion.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, boxPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeUiNodeCompanion.setLocals)
                    Updaters.setCompositeKeyHash(composer, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash)
                    Updaters.applyPending(composer, ComposeUiNodeCompanion.pendingUpdate)
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // The indicator is the box's only child; the integers and null are passed to
                    // it unchanged.
                    CommonComponents.loadingIndicator(0, 1, composer, null)
                    // Closes the box node. Anything emitted after this line would land outside the
                    // box.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The title and subtitle are literal English strings, unlike the other bodies,
                    // which load their text from resources.
                    CommonComponents.emptyState("No Results", "Try searching with different keywords", ImageResources.noResultsIcon(), null, composer, 54, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 12 hands all of its column content to SettingsSections.content, passing 0 as
            // that call's flags whatever value of changed was received here.
            12 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SettingsSections.content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 13 builds a full-width column, centered horizontally with 10f between
            // children. The children are the logo image, the about text and the version line, in
            // that order.
            13 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val columnModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f)
                    val horizontalAlignment = Alignment.centerHorizontally
                    val columnPolicy = ColumnFactory.measurePolicy(Arrangements.spacedBy(10f), horizontalAlignment, composer, 54)
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = ComposedModifierKt.materialize(composer, columnModifier)
                    val factory = ComposeUiNodeCompanion.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, columnPolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeUiNodeCompanion.setLocals)
                    Updaters.setCompositeKeyHash(composer, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash)
                    Updaters.applyPending(composer, ComposeUiNodeCompanion.pendingUpdate)
                    Updaters.set(composer, materialized, ComposeUiNodeCompanion.setModifier)
                    // The logo is drawn from a drawable resource at 180f by 50f, scaled with
                    // ContentScales.fit, with a literal content description.
                    Foundation.image(ImageResources.painter(composer, R.drawable.app_logo_wordmark), "SysalinTV", ModifierFactory.height(ModifierFactory.width(modifier, 180f), 50f),
                            null, ContentScales.fit, 0.0f, null, composer, 25016, 104)
                    // Config.aboutText is read each time this body executes, so the text shown is
                    // the value at that moment.
                    val aboutText = Config.aboutText
                    val typographyLocal = ThemeLocals.localTypography
                    val aboutStyle = (composer.consume(typographyLocal) as ThemeColors).bodySmall
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(aboutText, null, color, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, aboutStyle, composer, 0,
                            0, 65018)
                    // formattedString fills the about_version resource with the one literal
                    // version string in the array.
                    val version = StringResources.formattedString(R.string.about_version, arrayOf<Any>("0.5.4.1-beta"), composer)
                    // The typography local is consumed a second time rather than reusing
                    // aboutStyle; both reads take bodySmall from the same local.
                    val versionStyle = (composer.consume(typographyLocal) as ThemeColors).bodySmall
                    LoweredCalls.Text(version, null, color, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0,
                            65018)
                    // Closes the column node. The image and both Text calls above are its children
                    // in emission order.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 14 and 15 repeat the plain-label pattern of arities 5 to 8, with the cancel
            // and clear strings.
            14 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_clear, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Unlike the plain labels, the reset label sets textPrimary and labelLarge explicitly.
            16 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.layout_reset_default, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).labelLarge
                    LoweredCalls.Text(text, null, ColorTokens.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0,
                            65530)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 17, 18 and 20 and the else branch are section headings in titleMedium and
            // textSecondary, all with the same 0.0f and 8f padding. Arities 18 and 20 go through
            // spacerAndString like the private helpers; 17 loads its string directly.
            17 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.audio_trailer_section, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = SectionHelpers.spacerAndString(modifier, 16f, composer, R.string.audio_section, composer)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 19 and 21 are explanatory notes in bodySmall, padded through
            // paddingEdgesDefault with a single 8f value. Arity 19 uses textSecondary.
            19 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.audio_passthrough_info, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).bodySmall
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(text, PaddingDefaults.paddingEdgesDefault(ModifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, style, composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = SectionHelpers.spacerAndString(modifier, 16f, composer, R.string.audio_advanced_section, composer)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.audio_advanced_warning, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).bodySmall
                    // The warning color comes from a literal value through BrushDefaults.color
                    // rather than from a theme token, so it stays the same under any theme.
                    val warningColor = BrushDefaults.color(4294940672L)
                    LoweredCalls.Text(text, PaddingDefaults.paddingEdgesDefault(ModifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7), warningColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, style, composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 22 to 24 are plain labels again; arity 22 shows the same cancel string as
            // arity 14.
            22 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_none, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_save, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 25 runs in a column scope and centers a cancel label across the full width, in
            // bodyLarge and textPrimary.
            25 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.action_cancel, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).bodyLarge
                    val color = ColorTokens.textPrimary
                    // paddingAll is applied first and fillMaxWidth is chained onto the padded
                    // modifier; TextAlign.Center centers the text inside that width.
                    LoweredCalls.Text(text, ModifierFactory.fillMaxWidth(PaddingDefaults.paddingAll(modifier, 12f), 1.0f), color, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                            0, null, style, composer, 432, 0, 65016)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arity 26 draws a divider from a single box and emits no text.
            26 -> {
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The chain reads inside out. It starts at full width, adds padding values 4f
                    // and 0.0f, sets the height to 1f, then paints the divider color over a
                    // rectangle shape.
                    BackgroundDefaults.box(Foundation.background(ModifierFactory.height(PaddingDefaults.paddingHorizontalVerticalDefault(ModifierFactory.fillMaxWidth(modifier, 1.0f), 4f, 0.0f, 2), 1f), ColorTokens.divider, BrushDefaults.rectangleShape), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Arities 27 and 28 delegate to the private helpers, which do their own casts and skip
            // check.
            27 -> renderSubSectionItem(p1, p2, p3)
            28 -> renderSubAdvancedSectionItem(p1, p2, p3)
            else -> {
                // Every arity not listed above, including negative values and anything above 28,
                // falls through to this heading, so an unexpected arity renders it instead of
                // failing.
                val itemScope = p1 as ItemScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Unlike the helpers, this heading loads its string directly and does not go
                    // through spacerAndString.
                    val text = LoweredCalls.stringResource(R.string.sub_libass_mode, composer, 0)
                    val style = (composer.consume(ThemeLocals.localTypography) as ThemeColors).titleMedium
                    val color = ColorTokens.textSecondary
                    LoweredCalls.Text(text, PaddingDefaults.paddingHorizontalVerticalDefault(modifier, 0.0f, 8f, 1), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 432, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
