/*
 * Composes a clickable surface and its content into one layout node. The caller's modifier gains
 * an interactive-size element and a styled background from PanelDefaults.applyOffset, which takes
 * an elevation-adjusted color and the padding converted to pixels. It then gains a clickable with
 * a ripple indication tied to the shared interaction source, and a semantics element. That chain
 * is materialized and set on a node laid out with a top-start box policy, and content then
 * composes as the node's children before the group closes.
 */
package app.layout

import foundation.Clickables
import graphics.ShapeSpec
import interaction.MutableInteractions
import lambdas.ComposableBlock
import layout.BoxSupport
import measure.AlignmentLineKey
import node.UiNodeFactories
import platform.Locals
import runtime.NodeUpdater
import runtime.UiComposer
import runtime.UiComposerImpl
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import units.DensityScale
import widgets.LambdaModifierElement

/**
 * Holds every surface argument so the composable body can run later as a two-argument function
 * that takes the composer and the change flags.
 */
class ClickableSurfaceContent(
    val modifier: UiModifier,
    val brush: ShapeSpec,
    val color: Long,
    val elevation: Float,
    val interactionSource: MutableInteractions,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val padding: Float,
    val content: ComposableBlock
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val flags = (p2 as Number).toInt()
        // changed is false only when the low two bits are exactly 2. Flags 2 give changed false
        // and force 0, while flags 3 give changed true and force 1.
        val changed = (flags and 3) != 2
        val force = flags and 1
        val composerImpl = composer as UiComposerImpl
        if (composerImpl.shouldRender(force, changed)) {
            val alignmentLine: AlignmentLineKey = InteractiveSize.topLine
            val sizeElement = InteractiveSizeElement.instance
            val interactiveModifier = modifier.andThen(sizeElement)
            val adjustedColor = PanelDefaults.adjustColor(color, elevation, composerImpl)
            val density = composerImpl.consumeLocal(Locals.density)
            val padding = this.padding
            // The padding is converted with the current density before applyOffset, which receives
            // the pixel value.
            val dp = (density as DensityScale).toPixels(padding)
            val clipToCircleModifier = PanelDefaults.applyOffset(interactiveModifier, brush, adjustedColor, null, dp)

            val borderModifier = Ripples.ripple(false, 0.0f, 7)
            val click = onClick
            val enableHoverChange = Clickables.clickable(
                clipToCircleModifier,
                interactionSource,
                borderModifier,
                enabled,
                null,
                click,
                24
            )

            val holder = SemanticsLambda(1)
            val finalModifier = enableHoverChange.andThen(LambdaModifierElement(holder))

            val alignmentKey = BoxSupport.boxPolicy(Alignments.topStart, true)
            val currentCompositeKeyHash = java.lang.Long.hashCode(composerImpl.compoundHash)
            val localScope = composerImpl.currentLocals()
            val rate = ModifierMaterializer.materialize(composerImpl, finalModifier)

            val c = UiNodeFactories.constructor
            // The node is created on the first pass and reused after that, and the setters below
            // run against it in both cases.
            composerImpl.startNode()
            if (composerImpl.isInserting) {
                composerImpl.createNode(c)
            } else {
                composerImpl.reuseNode()
            }

            NodeUpdater.setValue(composerImpl, alignmentKey, UiNodeFactories.setMeasurePolicy)
            NodeUpdater.setValue(composerImpl, localScope, UiNodeFactories.setLocals)

            val keyHashSetter = UiNodeFactories.setKeyHash
            // The key hash is written only on insertion or when the stored slot differs from the
            // current compound hash, so an unchanged position skips the setter.
            if (composerImpl.isInserting || composerImpl.readSlot() != currentCompositeKeyHash) {
                ComposeNodeHelper.applyKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, keyHashSetter)
            }

            NodeUpdater.setValue(composerImpl, rate, UiNodeFactories.setModifier)

            // Content composes after all node setters, so its children attach under this node;
            // endGroup(true) then closes the node opened by startNode.
            content.invoke(composerImpl, 0)

            composerImpl.endGroup(true)
        } else {
            composerImpl.skipGroup()
        }
        return Unit
    }
}
