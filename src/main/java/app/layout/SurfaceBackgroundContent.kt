/*
 * Composes a surface without click handling into one box layout node whose children come from
 * content. The modifier gets a background from PanelDefaults.applyOffset, built from an
 * elevation-adjusted color, the stroke and the border width in pixels. It then gets a semantics
 * block and a pointer-input handler, both held in composer slots so that later passes reuse the
 * same objects. The node is created or reused, its measure policy, locals, key hash and modifier
 * are set in that order, and content composes inside it.
 */
package app.layout

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import foundation.Stroke
import graphics.ShapeSpec
import input.PointerInputSupport
import lambdas.ComposableBlock
import layout.BoxSupport
import node.UiNodeFactories
import platform.Locals
import runtime.NodeUpdater
import runtime.SlotMarkers
import runtime.UiComposer
import runtime.UiComposerImpl
import semantics.SemanticsSupport
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import units.DensityScale

/**
 * Stores the surface arguments so the body can be invoked later with a composer and change flags.
 */
class SurfaceBackgroundContent(
    val modifier: UiModifier,
    val brush: ShapeSpec,
    val color: Long,
    val elevation: Float,
    val shape: Stroke,
    val borderWidth: Float,
    val content: ComposableBlock
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val flags = (p2 as Number).toInt()
        val changed = (flags and 3) != 2
        val force = flags and 1
        val composerImpl = composer as UiComposerImpl
        // Flags 2 give changed false and force 0, and this single result decides between building
        // the node and skipping the group.
        val shouldRender = composerImpl.shouldRender(force, changed)
        val unit = Unit
        if (shouldRender) {
            val normalizedColor = PanelDefaults.adjustColor(color, elevation, composerImpl)
            val density = composerImpl.consumeLocal(Locals.density)
            val borderWidth = this.borderWidth
            val offsetBorder = (density as DensityScale).toPixels(borderWidth)
            val baseModifier = PanelDefaults.applyOffset(modifier, brush, normalizedColor, shape, offsetBorder)

            // Slots are read in a fixed order, so this read and the pointer-handler read below
            // must keep their positions. The first pass finds the empty marker and stores a new
            // SemanticsLambda(3), and later passes read back the stored object.
            var cachedSemanticsCallback = composerImpl.readSlot()
            val empty = SlotMarkers.empty
            if (cachedSemanticsCallback === empty) {
                cachedSemanticsCallback = SemanticsLambda(3)
                composerImpl.writeSlot(cachedSemanticsCallback)
            }

            val semanticsModifier = SemanticsSupport.withSemantics(
                baseModifier,
                false,
                cachedSemanticsCallback as (Any?) -> Any?
            )

            var cachedPointerHandler = composerImpl.readSlot()
            if (cachedPointerHandler === empty) {
                cachedPointerHandler = SurfacePointerHandler.instance
                composerImpl.writeSlot(cachedPointerHandler)
            }
            // Unit is a constant key, so the pointer input is keyed on nothing that changes
            // between passes.
            val pointerInputEvent = PointerInputSupport.withPointerInput(
                semanticsModifier,
                unit,
                cachedPointerHandler as PointerInputEventHandler
            )

            val alignmentKey = BoxSupport.boxPolicy(Alignments.topStart, true)
            val currentCompositeKeyHash = java.lang.Long.hashCode(composerImpl.compoundHash)
            val localScope = composerImpl.currentLocals()
            val rate = ModifierMaterializer.materialize(composerImpl, pointerInputEvent)
            val c = UiNodeFactories.constructor
            composerImpl.startNode()
            if (composerImpl.isInserting) {
                composerImpl.createNode(c)
            } else {
                composerImpl.reuseNode()
            }
            NodeUpdater.setValue(composerImpl, alignmentKey, UiNodeFactories.setMeasurePolicy)
            NodeUpdater.setValue(composerImpl, localScope, UiNodeFactories.setLocals)
            val keyHashSetter = UiNodeFactories.setKeyHash
            // This key hash slot is read after the two cached callbacks, and the setter runs only
            // on insertion or when the hash differs.
            if (composerImpl.isInserting || composerImpl.readSlot() != currentCompositeKeyHash) {
                ComposeNodeHelper.applyKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, keyHashSetter)
            }
            NodeUpdater.setValue(composerImpl, rate, UiNodeFactories.setModifier)

            content.invoke(composerImpl, 0)

            composerImpl.endGroup(true)
            // Both paths return Unit, but only this path touches the node.
            return unit
        }
        composerImpl.skipGroup()
        return unit
    }
}
