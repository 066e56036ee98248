/*
 * Packs up to three captured values and an integer selector into one (composer, changed) function,
 * so a single class can stand in for many composable content blocks. The secondary constructors
 * only reorder their arguments into the primary one. invoke switches on the selector and casts the
 * captured values to the types that case expects. It then either forwards them to another
 * composable or builds a panel layout itself. Cases 11 and 13 emit nested layout nodes directly
 * and must close them in the reverse order they were opened, and their remembered values are read
 * in slot order, so the sequence of remember calls is fixed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import app.adapter.Function1Adapter
import app.layout.DispatchLambda
import app.catalog.StateSetter
import app.catalog2.TmdbEntityLoader
import app.ui.detail.CompanyItem
import androidx.compose.runtime.Composer
import app.compose.LoweredCalls
import app.compose.LoweredCalls as ComposerKt
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.RectangleShape
import app.settings2.ThresholdModeDialog
import app.settings2.LayoutRenderer
import app.home.TitledSectionKt
import app.display.IntArrays
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import app.footer.PersonViewModel as HashCombiner
import app.footer.ActionFooter
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import app.panel.ContentPanelData
import app.panel.ContentPanelKt
import androidx.compose.ui.focus.FocusRequester as ConnectionGuard
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.mutableStateOf
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.CardDefaults as PaddingValues
import androidx.tv.material3.Border as SurfaceBorder
import androidx.compose.runtime.Composable
import androidx.tv.material3.Typography as ThemeColors
import androidx.tv.material3.ColorScheme as ThemeFontHolder
import androidx.tv.material3.LocalTypography
import app.player2.SubtitleStyleSettings as SubtitleStyleEditor
import app.plugin.CatalogEntry
import app.plugin.PluginScreensKt
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.invokeComposable
import app.compose.LoweredCallsScreen
import app.settings3.SubtitleMode
import app.settings3.SubtitleStyleSettings
import app.settings3.ThresholdUnit
import app.theme.AppColors as ColorTokens
import app.theme.ThemeFonts
import ui.theme.SysalinTheme as ThemeProvider
import androidx.compose.ui.node.ComposeUiNode.Companion as ComposeUiNodeSetters
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.MetaCompany
import com.taldenor.sysalin.StateContentLambda
import com.skrcatelog.app.R

/**
 * Shared two-argument lambda; [switchIndex] selects which captured content is rendered.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda private constructor(
    private val switchIndex: Int,
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * flags is accepted but dropped, and index becomes the selector, so ScreenContentLambda(0, 9,
     * t, cb, ev) builds case 9 with capturedA = t, capturedB = cb and capturedC = ev.
     */
    constructor(flags: Int, index: Int, a: Any?, b: Any?, c: Any?) : this(index, a, b, c)

    /**
     * Same mapping as the primary constructor, with the selector passed last.
     */
    constructor(a: Any?, b: Any?, c: Any?, index: Int) : this(index, a, b, c)

    /**
     * index is dropped and index2 selects the case; b and c are swapped, so the () -> Unit passed
     * as c is what the cases read from capturedB, and b ends up in capturedC.
     */
    constructor(a: Any?, b: Any?, c: () -> Unit, index: Int, index2: Int) : this(index2, a, c, b)

    /**
     * composer must be a Composer and changed a boxed Int mask; only cases 11, 13 and 15 read
     * changed, while the others hand a fixed mask to the composable they call. Each cast throws
     * ClassCastException when a captured value has a different class than the case expects, and
     * every path returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val index = switchIndex
        // Used later as the background shape; the rounding comes from the clip applied before the
        // background, so the fill follows the 16 dp corners.
        val bounds = RectangleShape
        val modifierFactory = Modifier
        // The Composer companion supplies the Empty sentinel, which marks a slot where nothing has
        // been remembered yet.
        val composerCompanion = Composer
        val unit = Unit
        val capturedC1 = capturedC
        val capturedB1 = capturedB
        val capturedA1 = capturedA
        when (index) {
            // Forwards label, click callback and modifier in capture order; the mask comes from
            // updateChangedFlags(1) instead of the caller's changed value.
            0 -> {
                val label = capturedA1 as String
                val onClick = capturedB1 as () -> Unit
                val modifier = capturedC1 as Modifier
                val comp = composer as Composer
                Spacing(label, onClick, modifier, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // Passes the panel and both callbacks in capture order.
            2 -> {
                val panel = capturedA1 as ContentPanelData
                val onFirst = capturedB1 as () -> Unit
                val onSecond = capturedC1 as () -> Unit
                val comp = composer as Composer
                ContentPanelKt.contentPanel(panel, onFirst, onSecond, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // capturedC must be a three-argument function; it is handed on as the footer content.
            4 -> {
                val holder = capturedA1 as HashCombiner
                val onClick = capturedB1 as () -> Unit
                val content = capturedC1 as (Any?, Any?, Any?) -> Unit
                val comp = composer as Composer
                ActionFooter(holder, onClick, content, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // The argument order differs from the capture order: the FocusRequester from capturedC
            // goes second and the click callback from capturedB goes third.
            5 -> {
                val company = capturedA1 as MetaCompany
                val connection = capturedC1 as ConnectionGuard
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                CompanyItem.companyItem(company, connection, onClick, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // Unlike the other forwarding cases, this one passes no changed mask and instead calls
            // the editor inside invokeComposable with the composer.
            7 -> {
                val settings = capturedA1 as SubtitleStyleSettings
                val onChange = capturedB1 as (Any?) -> Unit
                val modifier = capturedC1 as Modifier
                val comp = composer as Composer
                invokeComposable(comp) { SubtitleStyleEditor(settings, onChange, modifier) }
                return unit
            }
            8 -> {
                val entry = capturedA1 as CatalogEntry
                val onFirst = capturedB1 as () -> Unit
                val onSecond = capturedC1 as () -> Unit
                val comp = composer as Composer
                PluginScreensKt.PluginSettingsContent(entry, onFirst, onSecond, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // The event callback from capturedC goes before the click callback from capturedB;
            // mask 385 is 1 plus 384, which sets bit 0 and the two-bit field at bits 7 and 8.
            9 -> {
                val target = capturedA1 as FocusedPosterTrailerPlaybackTarget
                val onEvent = capturedC1 as (Any?) -> Unit
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                LayoutRenderer.trailerTargetPicker(target, onEvent, onClick, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            // Same argument shape and mask as case 9, applied to a threshold value.
            10 -> {
                val threshold = capturedA1 as ThresholdUnit
                val onEvent = capturedC1 as (Any?) -> Unit
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                ThresholdModeDialog.thresholdSelector(threshold, onEvent, onClick, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            // Draws a rounded panel holding a title and a lazy list of rows; list, mode and
            // onEvent feed the remembered row builder.
            11 -> {
                val list = capturedA1 as List<*>
                val mode = capturedB1 as SubtitleMode
                val onEvent = capturedC1 as (Any?) -> Unit
                val comp = composer as Composer
                val intValue = changed as Int
                // The low two bits of changed equal 2 only when the caller reports no parameter
                // change and no forced run. For example, changed = 2 gives false, so shouldExecute
                // may let the composer skip the body, while changed = 3 gives true and the body
                // runs.
                val skip = (intValue and 3) != 2
                val impl = comp
                if (impl.shouldExecute(skip, intValue and 1)) {
                    // 16 serves both as the corner radius and as the gap below the title.
                    val padding = 16f
                    // The clip comes first so the background fill is confined to the rounded
                    // outline.
                    val base = LoweredCalls.background(
                        modifierFactory.clip(RoundedCornerShape(Dp(padding))),
                        ColorTokens.panelBackground(impl),
                        bounds,
                    )
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The 64-bit composite key is folded to an Int with Long.hashCode, which XORs
                    // its high and low halves, before it is stored on the node.
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState = impl.currentCompositionLocalMap
                    val modifier = LoweredCalls.materializeModifier(impl, base)
                    val factory = ComposeUiNodeSetters.Constructor
                    // Every layout node follows the same sequence: start the node, create it when
                    // inserting new content or reuse the existing one otherwise, then apply
                    // measure policy, composition locals, key hash and modifier. Each start must
                    // be paired with an endNode further down.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                    LoweredCalls.Updater_set(impl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.SetResolvedCompositionLocals
                    LoweredCalls.Updater_set(impl, layoutState, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                    LoweredCalls.Updater_init(impl, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.ApplyOnDeactivatedNodeAssertion
                    LoweredCalls.Updater_reconcile(impl, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.SetModifier
                    LoweredCalls.Updater_set(impl, modifier, setModifier)
                    // The column is 460 dp wide with 24 dp padding on every side, so its content
                    // gets 460 − 48 = 412 dp of width.
                    val titleModifier = modifierFactory.width(Dp(460f)).padding(Dp(24f))
                    val column = LoweredCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val hashCode1 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState1 = impl.currentCompositionLocalMap
                    val modifier1 = LoweredCalls.materializeModifier(impl, titleModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    LoweredCalls.Updater_set(impl, column, setMeasurePolicy)
                    LoweredCalls.Updater_set(impl, layoutState1, setLocalMap)
                    LoweredCalls.Updater_init(impl, hashCode1, setKeyHash); LoweredCalls.Updater_reconcile(impl, applyOnDeactivated)
                    LoweredCalls.Updater_set(impl, modifier1, setModifier)
                    // The title string comes from resources and is styled with titleLarge from the
                    // current typography.
                    val text = LoweredCalls.stringResource(R.string.sub_startup_mode_title, impl, 0)
                    val style = (impl.consume(LocalTypography) as ThemeColors).titleLarge
                    // The last argument is a default mask in which each set bit leaves that
                    // argument at its default; 65530 has bits 0 and 2 clear, so only the text and
                    // the color are taken from here.
                    LoweredCalls.Text(text, null, ColorTokens.textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 384, 0, 65530)
                    LoweredCalls.Spacer(modifierFactory.height(Dp(padding)), impl, 0)
                    // Rows in the list are placed 8 dp apart.
                    val spacer = Arrangement.spacedBy(Dp(8f))
                    // Because or does not short-circuit, all three changed() checks run on every
                    // pass; mode is compared by its ordinal.
                    val checked = impl.changed(list) or impl.changed(mode.ordinal) or impl.changed(onEvent)
                    var lambda = impl.rememberedValue()
                    // The row builder is rebuilt only when a key changed or the slot is still
                    // empty, so the list receives the same lambda across recompositions with
                    // unchanged inputs.
                    if (checked || lambda === composerCompanion.Empty) {
                        lambda = DispatchLambda(list, mode, onEvent, 23)
                        impl.updateRememberedValue(lambda)
                    }
                    // 495 sets bits 0–3 and 5–8, so the clear bit 4 means the 8 dp spacing is used
                    // while the others stay default; the content lambda at position 9 lies outside
                    // the mask.
                    LoweredCalls.LazyColumn(null, null, null, false, spacer, null, null, false, null, lambda as (Any?) -> Unit, impl, 24576, 495)
                    // Closes the column first and then the box, the reverse of the order they were
                    // opened.
                    impl.endNode()
                    impl.endNode()
                } else {
                    // The composer jumps past this group and keeps the previous output.
                    impl.skipToGroupEnd()
                }
                return unit
            }
            // Title, subtitle and content lambda are forwarded in capture order with mask 385.
            12 -> {
                val title = capturedA1 as String
                val subtitle = capturedB1 as String
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                TitledSectionKt.titledSection(title, subtitle, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            // Draws a centered panel with a title above a row of two equal-width cards; connection
            // is attached to the first card, and onA and onB are the card click callbacks.
            13 -> {
                val connection = capturedA1 as ConnectionGuard
                val onA = capturedB1 as () -> Unit
                val onB = capturedC1 as () -> Unit
                val comp = composer as Composer
                val intValue = changed as Int
                val skip = (intValue and 3) != 2
                val slot = intValue and 1
                val impl = comp
                // Same changed-mask test as case 11: the body runs when the low two bits are not
                // 2, or when the composer is not skipping.
                if (impl.shouldExecute(skip, slot)) {
                    val padding = 16f
                    val base = LoweredCalls.background(
                        modifierFactory.clip(RoundedCornerShape(Dp(padding))),
                        ColorTokens.panelBackground(impl),
                        bounds,
                    )
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState = impl.currentCompositionLocalMap
                    val modifier = LoweredCalls.materializeModifier(impl, base)
                    val factory = ComposeUiNodeSetters.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy
                    LoweredCalls.Updater_set(impl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.SetResolvedCompositionLocals
                    LoweredCalls.Updater_set(impl, layoutState, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                    LoweredCalls.Updater_init(impl, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.ApplyOnDeactivatedNodeAssertion
                    LoweredCalls.Updater_reconcile(impl, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.SetModifier
                    LoweredCalls.Updater_set(impl, modifier, setModifier)
                    // The column is 400 dp wide with 24 dp padding, so its content spans 352 dp.
                    val titleModifier = modifierFactory.width(Dp(400f))
                    val titlePadding = 24f
                    val titleWithPadding = titleModifier.padding(Dp(titlePadding))
                    val alignment = Alignment.CenterHorizontally
                    // Children of the column are centered horizontally.
                    val column = LoweredCalls.columnMeasurePolicy(Arrangement.Top, alignment, impl, 48)
                    val hashCode1 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState1 = impl.currentCompositionLocalMap
                    val modifier1 = LoweredCalls.materializeModifier(impl, titleWithPadding)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    LoweredCalls.Updater_set(impl, column, setMeasurePolicy)
                    LoweredCalls.Updater_set(impl, layoutState1, setLocalMap)
                    LoweredCalls.Updater_init(impl, hashCode1, setKeyHash); LoweredCalls.Updater_reconcile(impl, applyOnDeactivated)
                    LoweredCalls.Updater_set(impl, modifier1, setModifier)
                    val text = LoweredCalls.stringResource(R.string.stream_player_picker_title, impl, 0)
                    val style = (impl.consume(LocalTypography) as ThemeColors).titleLarge
                    // 65018 is 65530 with bit 9 also cleared, so TextAlign.Center at position 9
                    // takes effect along with the text and the color.
                    LoweredCalls.Text(text, null, ColorTokens.textColor.value.toLong(), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65018)
                    // The gap under the title reuses the 24 dp padding value.
                    LoweredCalls.Spacer(modifierFactory.height(Dp(titlePadding)), impl, 0)
                    // Cards in the row are 16 dp apart, the row fills the column width, and
                    // children are vertically centered.
                    val spacer = Arrangement.spacedBy(Dp(padding))
                    val rowModifier = modifierFactory.fillMaxWidth(1.0f)
                    val rowLayout = LoweredCalls.rowMeasurePolicy(spacer, Alignment.CenterVertically, impl, 6)
                    val hashCode2 = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val layoutState2 = impl.currentCompositionLocalMap
                    val modifier2 = LoweredCalls.materializeModifier(impl, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    LoweredCalls.Updater_set(impl, rowLayout, setMeasurePolicy)
                    LoweredCalls.Updater_set(impl, layoutState2, setLocalMap)
                    LoweredCalls.Updater_init(impl, hashCode2, setKeyHash); LoweredCalls.Updater_reconcile(impl, applyOnDeactivated)
                    LoweredCalls.Updater_set(impl, modifier2, setModifier)
                    // These remember calls read slots in the order they run (showA, lambdaA,
                    // showB, lambdaB); reordering them would hand each one another call's stored
                    // value.
                    var showA = impl.rememberedValue()
                    if (showA === composerCompanion.Empty) {
                        // Starts at false and survives recomposition; since no key is checked, it
                        // is created only once for this position.
                        showA = mutableStateOf(false)
                        impl.updateRememberedValue(showA)
                    }
                    val stateA = showA as MutableState<*>
                    // weight(1f) gives each card an equal share of the row's free width; only this
                    // card carries the focus requester.
                    val chipModifier = LoweredCalls.RowScopeInstance().run { modifierFactory.weight(1.0f) }.focusRequester(connection)
                    var lambdaA = impl.rememberedValue()
                    if (lambdaA === composerCompanion.Empty) {
                        // The StateSetter over stateA is remembered once and used as the
                        // focus-change callback.
                        lambdaA = StateSetter(stateA, 16)
                        impl.updateRememberedValue(lambdaA)
                    }
                    val chipFinal = chipModifier.onFocusChanged(lambdaA as (FocusState) -> Unit)
                    val colorsExt = PaddingValues.ContainerShape
                    val textField = LoweredCallsScreen.CardDefaults_colors(ColorTokens.containerColor(impl), ColorTokens.focusedContainerColor(impl), impl, 0, 58)
                    val padding2 = 2f
                    val padding12 = 12f
                    // The border is 2 dp in the border color with 12 dp corners, matching the card
                    // shape.
                    val shape = LoweredCallsScreen.CardDefaults_border(
                        null,
                        SurfaceBorder(LoweredCalls.BorderStroke(padding2, ColorTokens.borderColor(impl)), RoundedCornerShape(Dp(padding12))),
                        impl,
                        5,
                    )
                    // Card mask 388 sets bits 2, 7 and 8, which are the three null arguments;
                    // focusedScale 1.05 enlarges the card by 5 percent on focus, and its content
                    // lambda receives the same stateA.
                    LoweredCalls.Card(
                        onA, chipFinal, null, PaddingValues.shape(RoundedCornerShape(Dp(padding12))), textField,
                        PaddingValues.scale(focusedScale = 1.05f), shape, null, null,
                        LoweredCalls.rememberComposableLambda(1842069592, true, StateContentLambda(stateA, 19), impl, 54), impl, 805306368, 388,
                    )
                    // The second card repeats the first with its own state and callbacks, but
                    // without a focus requester.
                    var showB = impl.rememberedValue()
                    if (showB === composerCompanion.Empty) {
                        showB = mutableStateOf(false)
                        impl.updateRememberedValue(showB)
                    }
                    val stateB = showB as MutableState<*>
                    val chipModifierB = LoweredCalls.RowScopeInstance().run { modifierFactory.weight(1.0f) }
                    var lambdaB = impl.rememberedValue()
                    if (lambdaB === composerCompanion.Empty) {
                        lambdaB = StateSetter(stateB, 17)
                        impl.updateRememberedValue(lambdaB)
                    }
                    val chipFinalB = chipModifierB.onFocusChanged(lambdaB as (FocusState) -> Unit)
                    val textFieldB = LoweredCallsScreen.CardDefaults_colors(ColorTokens.containerColor(impl), ColorTokens.focusedContainerColor(impl), impl, 0, 58)
                    val shapeB = LoweredCallsScreen.CardDefaults_border(
                        null,
                        SurfaceBorder(LoweredCalls.BorderStroke(padding2, ColorTokens.borderColor(impl)), RoundedCornerShape(Dp(padding12))),
                        impl,
                        5,
                    )
                    LoweredCalls.Card(
                        onB, chipFinalB, null, PaddingValues.shape(RoundedCornerShape(Dp(padding12))), textFieldB,
                        PaddingValues.scale(focusedScale = 1.05f), shapeB, null, null,
                        LoweredCalls.rememberComposableLambda(-1292970609, true, StateContentLambda(stateB, 20), impl, 54), impl, 805306368, 388,
                    )
                    // Closes the row, the column and the box, innermost first.
                    impl.endNode(); impl.endNode(); impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            // Loader, click callback and three-argument content are forwarded in capture order.
            14 -> {
                val loader = capturedA1 as TmdbEntityLoader
                val onClick = capturedB1 as () -> Unit
                val content = capturedC1 as (Any?, Any?, Any?) -> Unit
                val comp = composer as Composer
                IntArrays.Content(loader, onClick, content, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            // Wraps content in MaterialTheme with the captured color scheme and a typography built
            // from the font family chosen for font; like cases 11 and 13, it skips when changed
            // reports no change.
            15 -> {
                val fontHolder = capturedA1 as ThemeFontHolder
                val font = capturedB1 as AppFont
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                val intValue = changed as Int
                val skip = (intValue and 3) != 2
                val slot = intValue and 1
                val impl = comp
                if (impl.shouldExecute(skip, slot)) {
                    invokeComposable(impl) { MaterialTheme(fontHolder, null, ThemeFonts.typographyFor(ThemeFonts.fontFamilyFor(font)), content as @Composable () -> Unit) }
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            // Theme, font and content are forwarded to the app theme composable with mask 385.
            16 -> {
                val theme = capturedA1 as AppTheme
                val font = capturedB1 as AppFont
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                ThemeProvider.SysalinTheme(theme, font, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
        }
        // Selectors without a case, such as 1, 3 and 6, fall through to here and emit nothing.
        return unit
    }
}
