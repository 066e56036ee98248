/*
 * Renders one of many small composable bodies, chosen by the constructor's caseIndex, so a single
 * Function3 class can serve as the content lambda for list items, rows, columns, grid items and
 * animated-visibility slots. invoke casts its three untyped arguments to a receiver scope, a
 * Composer and the changed bitmask, then dispatches on caseIndex. Most branches first ask the
 * composer through shouldExecute whether to run, and otherwise call skipToGroupEnd to keep what
 * was emitted before. caseIndex is a final field, so an instance dispatches to the same branch on
 * every call.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.runtime.Composer as ComposerHandleImpl
import app.dispatch2.NodeUpdater
import app.layout.Arrangements
import app.layout.BoxLayout
import androidx.compose.foundation.layout.ColumnScope as ColumnItemScope
import app.layout.ColumnLayout
import app.layout.LayoutHelpers
import androidx.compose.foundation.layout.RowScope as RowItemScope
import app.layout.Sizing
import app.compose.LoweredCalls
import app.player.ThemeLocals
import app.player.TypeScale
import app.plugin.PluginComponents
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import app.ui.cards.CardStyles
import app.ui.core.Alignments
import app.ui.core.ModifierCompanion
import app.ui.core.ModifierMaterializer
import app.ui.draw.Backgrounds
import app.ui.graphics.Colors
import app.ui.graphics.Graphics
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import app.ui.hash.KeyHashUpdates
import app.ui.helpers.SpacedText
import app.ui.icons.DownArrowIcon
import app.ui.icons.UpArrowIcon
import androidx.compose.foundation.lazy.LazyItemScope as ListItemScope
import app.ui.node.NodeSetters
import app.ui.shape.RoundedShapes
import app.ui.stream.IconPainters
import androidx.compose.ui.text.style.TextAlign
import app.theme.PackedAppColors as AppColors
import androidx.compose.runtime.InternalComposeApi
import com.skrcatelog.app.R

/** Bodies of small composable lambdas, picked by [caseIndex]. */
@OptIn(InternalComposeApi::class)
class ComposeLambdaDispatcher(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The composition calls this with the content receiver, the current Composer and the changed
     * flags. Each arrives as Any? because of the Function3 signature, so every branch casts all
     * three first. A receiver of the wrong scope type, or a composer or changed value of the wrong
     * type or null, makes the cast throw before anything is emitted.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // Only values 0 to 28 have their own branch. Any other caseIndex, including negatives and
        // 29, falls through to the else branch at the end.
        when (caseIndex) {
            0 -> {
                // The receiver is only cast and never used afterwards, so a different scope type
                // fails here and does not surface later.
                receiver as ListItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                // ComposerHandle and ComposerHandleImpl are both aliases of the same Compose
                // Composer type, so this cast only narrows the static name and succeeds for any
                // Composer.
                val impl = composer as ComposerHandleImpl
                // The first argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives 16 and passes false, while changed = 17
                // gives 17 and passes true. Bit 0 is passed separately as the second argument. The
                // same test guards every branch that checks shouldExecute.
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.catalog_order_empty, impl, 0)
                    // The text style is read through the composer from the ThemeLocals.typeScale
                    // local. The cast throws if that local holds anything other than a TypeScale.
                    val style = (impl.consume(ThemeLocals.typeScale) as TypeScale).messageStyle
                    // Only text, color and style are filled in. The trailing Int flags differ from
                    // the plain label branches, 65530 here against 131070 there, because those
                    // branches pass no color or style.
                    LoweredCalls.Text(text, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, impl, 384, 0, 65530)
                } else {
                    // Taken when shouldExecute declines. skipToGroupEnd moves the composer past
                    // this body's group, so the output from the previous run stays in place.
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The content description is a literal English string, whereas the text
                    // branches resolve their labels through stringResource.
                    LoweredCalls.Icon(UpArrowIcon.get(), "Move up", null, 0L, impl, 48, 12)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same as case 1 except for the down arrow icon and its own literal
                    // description.
                    LoweredCalls.Icon(DownArrowIcon.get(), "Move down", null, 0L, impl, 48, 12)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A bare label with no modifier, color or style of its own. Only the string
                    // resource changes across the many branches that share this shape.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.cast_detail_retry, impl, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape as case 3, showing the action_retry string.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.action_retry, impl, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing episodes_mark_previous_watched.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.episodes_mark_previous_watched, impl, 0), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing episodes_play.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.episodes_play, impl, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            7 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing play_manually. Case 9 has an identical body.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.play_manually, impl, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            8 -> {
                receiver as VisibilityScope
                val composer = composerArg as ComposerHandle
                // This branch never calls shouldExecute, so the hint text is emitted on every
                // call. The changed value is cast but not read.
                changedArg as Int
                val text = LoweredCalls.stringResource(R.string.hero_press_back_trailer, composer, 0)
                val typeScaleKey = ThemeLocals.typeScale
                // The hint style is taken from the TypeScale read through the composer, and the
                // hint color comes from AppColors.
                val style = ((composer as ComposerHandleImpl).consume(typeScaleKey) as TypeScale).hintStyle
                val color = AppColors.hintText
                // In the padding call, only the fourth value, 8f, is nonzero. The final 7 is
                // passed along as a flags argument of paddingWithDefaults.
                LoweredCalls.Text(text, LayoutHelpers.paddingWithDefaults(ModifierCompanion.instance, 0f, 0f, 0f, 8f, 7), color,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528)
            }
            9 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This body is identical to case 7 and shows the same play_manually label.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.play_manually, impl, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            10 -> {
                receiver as ColumnItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Box filling the card, holding a centered column with the icon and the label.
                    val fillMax = Sizing.fillMax
                    // The box's measure policy centers its content. False is the second argument.
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    // The key hash, local values and materialized modifier are captured from the
                    // composer before the node starts. They are then written into the node through
                    // the NodeSetters setters below.
                    val boxKeyHash = impl.keyHash.hashCode()
                    val boxLocals = impl.localValues()
                    val boxModifier = ModifierMaterializer.materialize(impl, fillMax)
                    val factory = NodeSetters.factory
                    // startNode opens the box's node group. A new node is built from
                    // NodeSetters.factory only while the composer is inserting; otherwise the node
                    // already at this position is reused. One of the two must run before any
                    // setter touches the node.
                    impl.startNode()
                    if (impl.isInserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    // Each NodeUpdater.set pairs a value with its NodeSetters setter for the
                    // current node. The key hash takes two steps: setHash records it, and
                    // applyDeferred then applies it through applyKeyHash.
                    NodeUpdater.set(impl, boxPolicy, setPolicy)
                    val setLocals = NodeSetters.setLocalValues
                    NodeUpdater.set(impl, boxLocals, setLocals)
                    val setHash = NodeSetters.setKeyHash
                    NodeUpdater.setHash(impl, boxKeyHash, setHash)
                    val applyHash = NodeSetters.applyKeyHash
                    NodeUpdater.applyDeferred(impl, applyHash)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(impl, boxModifier, setModifier)
                    val horizontalCenter = Alignments.horizontalCenter
                    // The column centers its children along its main axis with Arrangements.center
                    // and horizontally with horizontalCenter. 54 is passed as the policy builder's
                    // flags.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, horizontalCenter, impl, 54)
                    val columnKeyHash = impl.keyHash.hashCode()
                    val columnLocals = impl.localValues()
                    val modifier = ModifierCompanion.instance
                    val columnModifier = ModifierMaterializer.materialize(impl, modifier)
                    // The column node starts before the box's group is closed, which makes it the
                    // box's child. It reuses the same factory and setters as the box.
                    impl.startNode()
                    if (impl.isInserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    NodeUpdater.set(impl, columnPolicy, setPolicy)
                    NodeUpdater.set(impl, columnLocals, setLocals)
                    // KeyHashUpdates.update receives the column's hash together with the same
                    // setHash and applyHash setters that the box used in two separate calls.
                    KeyHashUpdates.update(columnKeyHash, impl, setHash, impl, applyHash)
                    NodeUpdater.set(impl, columnModifier, setModifier)
                    val icon = IconPainters.chevronRight()
                    val description = LoweredCalls.stringResource(R.string.action_see_all, impl, 0)
                    // The icon is sized to 32 on the shared empty modifier and tinted with the
                    // secondary text color.
                    val iconModifier = Sizing.size(modifier, 32f)
                    val tint = AppColors.secondaryText
                    LoweredCalls.Icon(icon, description, iconModifier, tint, impl, 384, 0)
                    // spacerThenString receives the modifier, a spacing of 8 and the
                    // action_see_all resource, and its result becomes the label text. The same
                    // resource also supplies the icon's content description.
                    val label = SpacedText.spacerThenString(modifier, 8f, impl, R.string.action_see_all, impl)
                    val style = (impl.consume(ThemeLocals.typeScale) as TypeScale).linkStyle
                    // The label reuses the icon's tint so both share one color, is center-aligned,
                    // and takes the link style from the type scale.
                    LoweredCalls.Text(label, null, tint, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                        style, impl, 0, 0, 65018)
                    // The two endGroup(true) calls close the column node first and then the box
                    // node, matching the two startNode calls above. Removing or reordering either
                    // one leaves the composer's node groups unbalanced.
                    impl.endGroup(true)
                    impl.endGroup(true)
                } else {
                    // On skip, neither node is started or ended. skipToGroupEnd passes over the
                    // whole nested box and column at once.
                    impl.skipToGroupEnd()
                }
            }
            11 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing cw_action_go_to_details.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.cw_action_go_to_details, impl, 0), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            12 -> {
                receiver as GridItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits only a spacer 8 high inside a grid item, adding vertical space and
                    // drawing nothing.
                    LayoutHelpers.spacer(impl, Sizing.height(ModifierCompanion.instance, 8f))
                } else {
                    impl.skipToGroupEnd()
                }
            }
            13 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_delete. Case 19 has an identical
                    // body.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_delete, impl, 0), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            14 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_manage_lists.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_manage_lists, impl, 0), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            15 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_create.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_create, impl, 0), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            16 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_edit.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_edit, impl, 0), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            17 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_move_up.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_move_up, impl, 0), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            18 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_move_down.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_move_down, impl, 0), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            19 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This body is identical to case 13 and shows library_list_delete again.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_delete, impl, 0), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            20 -> {
                receiver as RowItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same bare-label shape, showing library_list_close.
                    LoweredCalls.Text(LoweredCalls.stringResource(R.string.library_list_close, impl, 0), null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            21 -> {
                receiver as VisibilityScope
                val composer = composerArg as ComposerHandle
                changedArg as Int
                // Draws a full-size box filled with black at 0.45 alpha over a rectangle shape.
                // Like case 8, it skips the shouldExecute check and redraws on every call. Case 22
                // is identical, and case 23 differs only in its 0.35 alpha.
                BoxLayout.box(Backgrounds.background(Sizing.fillMax, Colors.withAlpha(Colors.black, 0.45f), Graphics.rectangle),
                    composer, 6)
            }
            22 -> {
                receiver as VisibilityScope
                val composer = composerArg as ComposerHandle
                changedArg as Int
                BoxLayout.box(Backgrounds.background(Sizing.fillMax, Colors.withAlpha(Colors.black, 0.45f), Graphics.rectangle),
                    composer, 6)
            }
            23 -> {
                receiver as VisibilityScope
                val composer = composerArg as ComposerHandle
                changedArg as Int
                // The only change from cases 21 and 22 is the lighter 0.35 alpha on the black
                // fill.
                BoxLayout.box(Backgrounds.background(Sizing.fillMax, Colors.withAlpha(Colors.black, 0.35f), Graphics.rectangle),
                    composer, 6)
            }
            24 -> {
                receiver as ColumnItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.subtitle_reset_defaults, impl, 0)
                    val style = (impl.consume(ThemeLocals.typeScale) as TypeScale).noticeStyle
                    val color = Colors.white
                    // Plain white text in the notice style, padded with 12 and 10.
                    LoweredCalls.Text(text, LayoutHelpers.symmetricPadding(ModifierCompanion.instance, 12f, 10f), color, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 432, 0, 65528)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            25 -> {
                receiver as ColumnItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (!impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    impl.skipToGroupEnd()
                }
            }
            26 -> {
                receiver as ColumnItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.subtitle_style_reset, impl, 0)
                    val style = (impl.consume(ThemeLocals.typeScale) as TypeScale).noticeStyle
                    // The color is white at 0.8 alpha, dimmer than case 24's solid white. The
                    // first padding value is 16 instead of 12.
                    val color = Colors.withAlpha(Colors.white, 0.8f)
                    LoweredCalls.Text(text, LayoutHelpers.symmetricPadding(ModifierCompanion.instance, 16f, 10f), color, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 432, 0, 65528)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            27 -> {
                receiver as ColumnItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val text = LoweredCalls.stringResource(R.string.plugin_readonly_notice, impl, 0)
                    val style = (impl.consume(ThemeLocals.typeScale) as TypeScale).noticeStyle
                    val color = AppColors.secondaryText
                    // Uses the same notice style as cases 24 and 26, but in the secondary text
                    // color with 16 padding on all sides.
                    LoweredCalls.Text(text, LayoutHelpers.allPadding(ModifierCompanion.instance, 16f), color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, impl, 432, 0, 65528)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            28 -> {
                receiver as ListItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Sizing.fillWidth(ModifierCompanion.instance, 1.0f)
                    // The container color is built from the fixed Long passed to Graphics.color.
                    // The trailing 6 is passed as the flags argument.
                    val colors = CardStyles.containerColors(Graphics.color(4279908956L), impl, 6)
                    // The card fills the full width and has corners rounded to 12. Its body is
                    // PluginComponents.repoCardContent, passed in as a value.
                    CardStyles.card(modifier, RoundedShapes.rounded(12f), colors, null, PluginComponents.repoCardContent, impl,
                        196614)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                receiver as ListItemScope
                val composer = composerArg as ComposerHandle
                val changed = changedArg as Int
                val impl = composer as ComposerHandleImpl
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Shows the plugin_no_repos message through PluginComponents.emptyMessage.
                    // Only the second padding value, 24, is nonzero, and the final 1 is a flags
                    // argument.
                    PluginComponents.emptyMessage(LoweredCalls.stringResource(R.string.plugin_no_repos, impl, 0),
                        LayoutHelpers.symmetricPaddingWithDefaults(ModifierCompanion.instance, 0f, 24f, 1), impl, 48)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
