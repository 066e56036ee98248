package app.ui.content

import app.adapter.Function1Adapter
import app.layout.DispatchLambda
import app.catalog.StateSetter
import app.catalog2.TmdbEntityLoader
import app.codec.TextStyle
import app.container.LayoutStateContainerKt
import app.ui.detail.CommentOverlayEvent
import androidx.compose.runtime.Composer
import app.dispatch2.ComposerCompanion
import app.dispatch2.ComposerImpl
import app.dispatch2.ComposerKt
import androidx.compose.runtime.MutableState
import app.draw.ClipModifiers
import app.draw.NodeUpdaters
import app.foundation.BorderDefaults
import app.gestures.DensityHolder
import app.gestures.DragState
import app.graphics.Shapes
import app.home.FocusedPosterKt
import app.home.TitledSectionKt
import app.items.ListItemsKt
import app.lambda.ArrangementKey
import app.lambda.BackgroundDefaults
import app.lambda.ColumnFactory
import app.lambda.ModifierFactory
import app.lambda.PaddingDefaults
import app.lambda.RowFactory
import app.lambda.WeightModifiers
import app.layout.Alignment
import app.layout.ComposedModifierKt
import app.layout.Modifier
import app.layout.ModifierCompanion
import app.library.HashCombiner
import app.library.LibraryRowKt
import app.measure.ClickableModifier
import app.nodes.NodeEnds
import app.panel.ContentPanelData
import app.panel.ContentPanelKt
import app.platform.ConnectionGuard
import app.platform.FocusModifiers
import app.playback2.BrushDefaults
import app.player.ComponentsKt
import app.player.PaddingValues
import app.player.SurfaceBorder
import app.player.TextDefaults
import app.player.ThemeColors
import app.player.ThemeFontHolder
import app.player.ThemeLocals
import app.player2.SubtitleStyleKt
import app.plugin.CatalogEntry
import app.plugin.PluginScreensKt
import app.profile.ProfileData
import app.saveable.ComposableLambda
import app.saveable.ComposableLambdas
import app.settings2.LazyColumnKt
import app.settings3.SubtitleMode
import app.settings3.SubtitleStyleSettings
import app.settings3.ThresholdUnit
import app.dispatch2.ComposeLayoutState
import app.text.InsetsValues
import app.theme.AppColors as ColorTokens
import app.theme.ThemeFonts
import app.theme.ThemeProvider
import app.ui.compose2.ComposeUiNodeSetters
import app.ui.util.StringResources
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.MetaCompany
import com.taldenor.sysalin.StateContentLambda
import com.skrcatelog.app.R
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument lambda; [switchIndex] selects which captured content is rendered.
 */
class ScreenContentLambda private constructor(
    private val switchIndex: Int,
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * flags is ignored. Only index picks the branch, and a, b and c are stored in that order.
     */
    constructor(flags: Int, index: Int, a: Any?, b: Any?, c: Any?) : this(index, a, b, c)

    /**
     * This has the same mapping as the five-argument form, with the branch index passed last.
     */
    constructor(a: Any?, b: Any?, c: Any?, index: Int) : this(index, a, b, c)

    /**
     * b and c are stored swapped, so capturedB holds the callback c and capturedC holds b. index
     * is ignored and index2 selects the branch.
     */
    constructor(a: Any?, b: Any?, c: () -> Unit, index: Int, index2: Int) : this(index2, a, c, b)

    /**
     * This always selects branch 6, with state in capturedA, content in capturedB and modifier in
     * capturedC.
     */
    constructor(modifier: Modifier, state: MutableState<*>, content: ComposableLambda) : this(6, state, content, modifier)

    /**
     * This always selects branch 1. The index argument is ignored, and the slot layout matches
     * branch 6.
     */
    constructor(modifier: Modifier, state: ComposeLayoutState, content: ComposableLambda, index: Int) : this(1, state, content, modifier)

    /**
     * For branches 0 to 16, composer must be a Composer. Any other index, negative included, falls
     * to the drag branch, where composer must be a Float. changed is read only in branches 6, 11,
     * 13 and 15, and must be an Int there. A mismatched argument fails the cast with
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val index = switchIndex
        // Branches 11 and 13 are the only ones that use this rectangle, as the shape for their
        // panel backgrounds.
        val bounds = Shapes.rectangle
        val modifierFactory = ModifierCompanion
        val composerCompanion = ComposerCompanion
        val unit = Unit
        val capturedC1 = capturedC
        val capturedB1 = capturedB
        val capturedA1 = capturedA
        when (index) {
            0 -> {
                val label = capturedA1 as String
                val onClick = capturedB1 as () -> Unit
                val modifier = capturedC1 as Modifier
                val comp = composer as Composer
                // The incoming changed value is ignored, and a fixed flag is forwarded instead.
                // The same holds for every branch that only delegates.
                Spacing(label, onClick, modifier, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            1 -> {
                val modifier = capturedC1 as Modifier
                val state = capturedA1 as ComposeLayoutState
                val content = capturedB1 as ComposableLambda
                val comp = composer as Composer
                LayoutStateContainerKt.layoutStateContainer(modifier, state, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            2 -> {
                val panel = capturedA1 as ContentPanelData
                val onFirst = capturedB1 as () -> Unit
                val onSecond = capturedC1 as () -> Unit
                val comp = composer as Composer
                ContentPanelKt.contentPanel(panel, onFirst, onSecond, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            3 -> {
                val title = capturedA1 as String
                val profile = capturedB1 as ProfileData
                val style = capturedC1 as TextStyle
                val comp = composer as Composer
                ListItemsKt.profileTitle(title, profile, style, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            4 -> {
                val holder = capturedA1 as HashCombiner
                val onClick = capturedB1 as () -> Unit
                val content = capturedC1 as (Any?, Any?, Any?) -> Unit
                val comp = composer as Composer
                LibraryRowKt.libraryRow(holder, onClick, content, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            5 -> {
                val company = capturedA1 as MetaCompany
                val connection = capturedC1 as ConnectionGuard
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                CommentOverlayEvent.companyItem(company, connection, onClick, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            6 -> {
                val modifier = capturedC1 as Modifier
                val state = capturedA1 as MutableState<*>
                val content = capturedB1 as ComposableLambda
                val comp = composer as Composer
                val intValue = changed as Int
                // The low two bits of changed decide whether skipping is allowed. Bit 0 is passed
                // to shouldExecute separately.
                val skip = (intValue and 3) != 2
                val impl = comp as ComposerImpl
                if (impl.shouldExecute(intValue and 1, skip)) {
                    val fn = impl.rememberedValue()
                    // The callback is built only when the slot is empty. It is keyed on nothing,
                    // so the instance made on first composition is reused while this group lives.
                    val lambda = if (fn === composerCompanion.empty) {
                        val created = Function1Adapter(state, 2)
                        impl.updateRemembered(created)
                        created
                    } else fn
                    val modifier1 = ClickableModifier.onPositioned(modifier, lambda as (Any?) -> Unit)
                    val measurePolicy = BackgroundDefaults.boxMeasurePolicy(Alignment.topStart, true)
                    val hashCode = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState = impl.currentLayout()
                    val modifier3 = ComposedModifierKt.applyTo(impl, modifier1)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // The node must be created or reused before any setter below runs, because the
                    // setters write into that node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.set(impl, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposerKt.set(impl, layoutState, ComposeUiNodeSetters.setLocalMap)
                    ComposerKt.updateKeyHash(impl, hashCode, ComposeUiNodeSetters.setCompositeKeyHash)
                    // Reconcile runs after the key hash is set and before the modifier is applied,
                    // the same order used in every node block here.
                    ComposerKt.reconcile(impl, ComposeUiNodeSetters.applyOnDeactivated)
                    ComposerKt.set(impl, modifier3, ComposeUiNodeSetters.setModifier)
                    // content is drawn inside the box node, so it must run before end(true) closes
                    // that node.
                    content.invoke(impl, 0)
                    impl.end(true)
                } else {
                    // If shouldExecute says no, the whole group is skipped, and content is not
                    // invoked.
                    impl.skipCurrentGroup()
                }
                return unit
            }
            7 -> {
                val settings = capturedA1 as SubtitleStyleSettings
                val onChange = capturedB1 as (Any?) -> Unit
                val modifier = capturedC1 as Modifier
                val comp = composer as Composer
                SubtitleStyleKt.subtitleStyleEditor(settings, onChange, modifier, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            8 -> {
                val entry = capturedA1 as CatalogEntry
                val onFirst = capturedB1 as () -> Unit
                val onSecond = capturedC1 as () -> Unit
                val comp = composer as Composer
                PluginScreensKt.catalogEntryRow(entry, onFirst, onSecond, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            9 -> {
                val target = capturedA1 as FocusedPosterTrailerPlaybackTarget
                val onEvent = capturedC1 as (Any?) -> Unit
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                FocusedPosterKt.trailerPreview(target, onEvent, onClick, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            10 -> {
                val threshold = capturedA1 as ThresholdUnit
                val onEvent = capturedC1 as (Any?) -> Unit
                val onClick = capturedB1 as () -> Unit
                val comp = composer as Composer
                FocusedPosterKt.thresholdSelector(threshold, onEvent, onClick, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            11 -> {
                val list = capturedA1 as List<*>
                val mode = capturedB1 as SubtitleMode
                val onEvent = capturedC1 as (Any?) -> Unit
                val comp = composer as Composer
                val intValue = changed as Int
                val skip = (intValue and 3) != 2
                val impl = comp as ComposerImpl
                if (impl.shouldExecute(intValue and 1, skip)) {
                    // This one value serves as both the corner radius of the panel and the height
                    // of the gap below the title.
                    val padding = 16f
                    val base = BorderDefaults.background(
                        ClipModifiers.clip(modifierFactory, BrushDefaults.roundedCorner(padding)),
                        ColorTokens.panelBackground(impl),
                        bounds,
                    )
                    val measurePolicy = BackgroundDefaults.boxMeasurePolicy(Alignment.topStart, false)
                    val hashCode = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState = impl.currentLayout()
                    val modifier = ComposedModifierKt.applyTo(impl, base)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    // The outer box node is opened here. The column opened below nests inside it,
                    // so two end(true) calls are needed at the close.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposerKt.set(impl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    ComposerKt.set(impl, layoutState, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    ComposerKt.updateKeyHash(impl, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.applyOnDeactivated
                    ComposerKt.reconcile(impl, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposerKt.set(impl, modifier, setModifier)
                    // The column is 460 wide with 24 of padding on every side, which leaves 412
                    // for the title and list.
                    val titleModifier = PaddingDefaults.padding(ModifierFactory.width(modifierFactory, 460f), 24f)
                    val column = ColumnFactory.column(ArrangementKey.top, Alignment.start, impl, 0)
                    val hashCode1 = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState1 = impl.currentLayout()
                    val modifier1 = ComposedModifierKt.applyTo(impl, titleModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.set(impl, column, setMeasurePolicy)
                    ComposerKt.set(impl, layoutState1, setLocalMap)
                    NodeUpdaters.updateKeyHashAndReconcile(hashCode1, impl, setKeyHash, impl, applyOnDeactivated)
                    ComposerKt.set(impl, modifier1, setModifier)
                    val text = StringResources.get(impl, R.string.sub_startup_mode_title)
                    val style = (impl.consume(ThemeLocals.textStyle) as ThemeColors).titleStyle
                    TextDefaults.text(text, null, ColorTokens.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, impl, 384, 0, 65530)
                    PaddingDefaults.spacer(impl, ModifierFactory.height(modifierFactory, padding))
                    val spacer = ArrangementKey.spacedBy(8f)
                    // This uses `or` rather than `||`, so all three changed checks always run and
                    // each records its current value. mode is compared by ordinal.
                    val checked = impl.changed(list) or impl.changedInt(mode.ordinal) or impl.changed(onEvent)
                    var lambda = impl.rememberedValue()
                    // The list callback is rebuilt whenever list, mode or onEvent differs from the
                    // last composition, or on first composition. Otherwise the remembered one is
                    // reused.
                    if (checked || lambda === composerCompanion.empty) {
                        lambda = DispatchLambda(list, mode, onEvent, 23)
                        impl.updateRemembered(lambda)
                    }
                    LazyColumnKt.lazyColumn(null, null, null, spacer, null, null, false, null, lambda as (Any?) -> Unit, impl, 24576, 495)
                    // The first end closes the column and the second closes the box, in reverse of
                    // the order they were opened.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipCurrentGroup()
                }
                return unit
            }
            12 -> {
                val title = capturedA1 as String
                val subtitle = capturedB1 as String
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                TitledSectionKt.titledSection(title, subtitle, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            13 -> {
                val connection = capturedA1 as ConnectionGuard
                val onA = capturedB1 as () -> Unit
                val onB = capturedC1 as () -> Unit
                val comp = composer as Composer
                val intValue = changed as Int
                val skip = (intValue and 3) != 2
                val slot = intValue and 1
                val impl = comp as ComposerImpl
                if (impl.shouldExecute(slot, skip)) {
                    // 16 is used as the panel corner radius and as the gap between the two chips
                    // in the row.
                    val padding = 16f
                    val base = BorderDefaults.background(
                        ClipModifiers.clip(modifierFactory, BrushDefaults.roundedCorner(padding)),
                        ColorTokens.panelBackground(impl),
                        bounds,
                    )
                    val measurePolicy = BackgroundDefaults.boxMeasurePolicy(Alignment.topStart, false)
                    val hashCode = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState = impl.currentLayout()
                    val modifier = ComposedModifierKt.applyTo(impl, base)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    ComposerKt.set(impl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    ComposerKt.set(impl, layoutState, setLocalMap)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    ComposerKt.updateKeyHash(impl, hashCode, setKeyHash)
                    val applyOnDeactivated = ComposeUiNodeSetters.applyOnDeactivated
                    ComposerKt.reconcile(impl, applyOnDeactivated)
                    val setModifier = ComposeUiNodeSetters.setModifier
                    ComposerKt.set(impl, modifier, setModifier)
                    // The column is 400 wide with 24 of padding, so 352 is left for the row. Split
                    // by equal weight 1.0, each chip gets 352 minus 16 for the gap, halved, which
                    // is 168.
                    val titleModifier = ModifierFactory.width(modifierFactory, 400f)
                    val titlePadding = 24f
                    val titleWithPadding = PaddingDefaults.padding(titleModifier, titlePadding)
                    val alignment = Alignment.centerHorizontally
                    val column = ColumnFactory.column(ArrangementKey.top, alignment, impl, 48)
                    val hashCode1 = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState1 = impl.currentLayout()
                    val modifier1 = ComposedModifierKt.applyTo(impl, titleWithPadding)
                    // This opens the column, the second of three nested nodes. Together with the
                    // box above and the row below, it is closed by the single endNodes call with
                    // three true flags.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.set(impl, column, setMeasurePolicy)
                    ComposerKt.set(impl, layoutState1, setLocalMap)
                    NodeUpdaters.updateKeyHashAndReconcile(hashCode1, impl, setKeyHash, impl, applyOnDeactivated)
                    ComposerKt.set(impl, modifier1, setModifier)
                    val text = StringResources.get(impl, R.string.stream_player_picker_title)
                    val style = (impl.consume(ThemeLocals.textStyle) as ThemeColors).titleStyle
                    TextDefaults.text(text, null, ColorTokens.textColor, 0L, null, null, 0L, InsetsValues(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65018)
                    // The same 24 used as padding is also the height of the gap under the title.
                    PaddingDefaults.spacer(impl, ModifierFactory.height(modifierFactory, titlePadding))
                    val spacer = ArrangementKey.spacedBy(padding)
                    val rowModifier = ModifierFactory.fillMaxWidth(modifierFactory, 1.0f)
                    val rowLayout = RowFactory.row(spacer, Alignment.centerVertically, impl, 6)
                    val hashCode2 = java.lang.Long.hashCode(impl.compositionKey)
                    val layoutState2 = impl.currentLayout()
                    val modifier2 = ComposedModifierKt.applyTo(impl, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.set(impl, rowLayout, setMeasurePolicy)
                    ComposerKt.set(impl, layoutState2, setLocalMap)
                    NodeUpdaters.updateKeyHashAndReconcile(hashCode2, impl, setKeyHash, impl, applyOnDeactivated)
                    ComposerKt.set(impl, modifier2, setModifier)
                    // Remembered slots are read in sequence: showA, lambdaA, showB, lambdaB.
                    // Reordering or inserting a remember between them would shift which slot each
                    // one gets.
                    var showA = impl.rememberedValue()
                    if (showA === composerCompanion.empty) {
                        // The state starts false. It is created once and kept across
                        // recompositions of this group.
                        showA = ComposerKt.mutableStateOf(false)
                        impl.updateRemembered(showA)
                    }
                    val stateA = showA as MutableState<*>
                    // Only the first chip carries the focus requester built from connection. The
                    // second chip has weight alone.
                    val chipModifier = FocusModifiers.focusRequester(WeightModifiers.weight(1.0f), connection)
                    var lambdaA = impl.rememberedValue()
                    if (lambdaA === composerCompanion.empty) {
                        // The focus callback is remembered without keys, so it stays bound to the
                        // stateA created alongside it.
                        lambdaA = StateSetter(stateA, 16)
                        impl.updateRemembered(lambdaA)
                    }
                    val chipFinal = FocusModifiers.onFocusChanged(chipModifier, lambdaA as (Any?) -> Unit)
                    val colorsExt = PaddingValues.defaultShape
                    val textField = PaddingValues.colors(ColorTokens.containerColor(impl), ColorTokens.focusedContainerColor(impl), impl, 0, 58)
                    val padding2 = 2f
                    val padding12 = 12f
                    val shape = PaddingValues.border(
                        null,
                        SurfaceBorder(BorderDefaults.borderStroke(ColorTokens.borderColor(impl), padding2), BrushDefaults.roundedCorner(padding12)),
                        impl,
                        5,
                    )
                    ComponentsKt.surface(
                        onA, chipFinal, PaddingValues.shape(BrushDefaults.roundedCorner(padding12), 6), textField,
                        PaddingValues.scale(1.05f, 5), shape, null,
                        ComposableLambdas.remember(1842069592, StateContentLambda(stateA, 19), impl), impl, 805306368, 388,
                    )
                    // The second chip repeats the first chip's state and callback pattern with its
                    // own slots, so focus on one chip does not change the other's state.
                    var showB = impl.rememberedValue()
                    if (showB === composerCompanion.empty) {
                        showB = ComposerKt.mutableStateOf(false)
                        impl.updateRemembered(showB)
                    }
                    val stateB = showB as MutableState<*>
                    val chipModifierB = WeightModifiers.weight(1.0f)
                    var lambdaB = impl.rememberedValue()
                    if (lambdaB === composerCompanion.empty) {
                        lambdaB = StateSetter(stateB, 17)
                        impl.updateRemembered(lambdaB)
                    }
                    val chipFinalB = FocusModifiers.onFocusChanged(chipModifierB, lambdaB as (Any?) -> Unit)
                    val textFieldB = PaddingValues.colors(ColorTokens.containerColor(impl), ColorTokens.focusedContainerColor(impl), impl, 0, 58)
                    val shapeB = PaddingValues.border(
                        null,
                        SurfaceBorder(BorderDefaults.borderStroke(ColorTokens.borderColor(impl), padding2), BrushDefaults.roundedCorner(padding12)),
                        impl,
                        5,
                    )
                    ComponentsKt.surface(
                        onB, chipFinalB, PaddingValues.shape(BrushDefaults.roundedCorner(padding12), 6), textFieldB,
                        PaddingValues.scale(1.05f, 5), shapeB, null,
                        ComposableLambdas.remember(-1292970609, StateContentLambda(stateB, 20), impl), impl, 805306368, 388,
                    )
                    // This closes the row, the column and the box in one call, matching the three
                    // nodes opened above.
                    NodeEnds.endNodes(impl, true, true, true)
                } else {
                    impl.skipCurrentGroup()
                }
                return unit
            }
            14 -> {
                val loader = capturedA1 as TmdbEntityLoader
                val onClick = capturedB1 as () -> Unit
                val content = capturedC1 as (Any?, Any?, Any?) -> Unit
                val comp = composer as Composer
                ListItemsKt.loaderItem(loader, onClick, content, comp, ComposerKt.updateChangedFlags(1))
                return unit
            }
            15 -> {
                val fontHolder = capturedA1 as ThemeFontHolder
                val font = capturedB1 as AppFont
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                val intValue = changed as Int
                val skip = (intValue and 3) != 2
                val slot = intValue and 1
                val impl = comp as ComposerImpl
                if (impl.shouldExecute(slot, skip)) {
                    // Typography is derived from font on every run. fontHolder and content pass
                    // through unchanged.
                    ComponentsKt.materialTheme(fontHolder, null, ThemeFonts.typographyFor(ThemeFonts.fontFamilyFor(font)), content, impl, 0)
                } else {
                    impl.skipCurrentGroup()
                }
                return unit
            }
            16 -> {
                val theme = capturedA1 as AppTheme
                val font = capturedB1 as AppFont
                val content = capturedC1 as ComposableLambda
                val comp = composer as Composer
                ThemeProvider.provide(theme, font, content, comp, ComposerKt.updateChangedFlags(385))
                return unit
            }
            else -> {
                // Dispatches the remaining drag delta and accumulates what was consumed.
                val ref = capturedA1 as Ref.FloatRef
                val state = capturedB1 as DragState
                val density = capturedC1 as DensityHolder
                val floatValue = composer as Float
                // ref.element holds how much of the total has already been consumed, so only the
                // remainder is dispatched. For example, with ref at 10 and a value of 25, 15 is
                // sent. If 12 of it is consumed, ref becomes 22.
                val px = state.toOffset(state.reverseIfNeeded(floatValue - ref.element))
                val dragLogic = density.dragState
                // The consumed amount goes back through toFloat and reverseIfNeeded, mirroring the
                // conversion on the input side, before being added to ref.
                val delta = state.reverseIfNeeded(state.toFloat(dragLogic.dispatchScroll(dragLogic.scrollScope, px, 1)))
                ref.element += delta
                return unit
            }
        }
    }
}
