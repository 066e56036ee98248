/*
 * Renders a full-size panel in an animated visibility scope, tapped to dismiss when `selected` and
 * focused with key handling when `enabled`. A FocusRequester and an interaction source are
 * remembered across recompositions. The focus effect is relaunched when `visible` or `enabled`
 * changes. Data flows from the outer clickable, focusable node into an inner node that draws a
 * cached block derived from `durationMillis` and pads by `modifier`. The inner node holds an
 * optional TopEnd-aligned `content` node and then `panelContent`. Slot reads, groups and node
 * starts must run in the same order on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.node.ComposeUiNode
import app.compose.LoweredCalls
import app.di.KeyEventHandler
import app.focus.FocusRequestEffect

@OptIn(InternalComposeApi::class)
class AnimatedSubtitlePanel(
    val visible: Boolean,
    val enabled: Boolean,
    val selected: Boolean,
    val onDismiss: () -> Unit,
    val handleKeys: Boolean,
    val durationMillis: Long,
    val modifier: PaddingValues,
    val content: ((Composer, Int) -> Unit)?,
    val panelContent: ComposableLambda,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        val empty = Composer.Empty
        // Remembered slots are matched by position, so these reads must come in the same order on
        // every pass. The first composition finds Composer.Empty and stores a new FocusRequester,
        // and later passes get that same instance back.
        val rememberedFocusRequester = composerImpl.rememberedValue()
        val focusRequester =
            (if (rememberedFocusRequester === empty) FocusRequester().also { composerImpl.updateRememberedValue(it) } else rememberedFocusRequester) as FocusRequester
        val rememberedInteractionSource = composerImpl.rememberedValue()
        val interactionSource =
            (if (rememberedInteractionSource === empty) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else rememberedInteractionSource) as MutableInteractionSource

        // The focus effect is recreated whenever visibility or enabled state changes.
        val effectKeysChanged = composerImpl.changed(visible) or composerImpl.changed(enabled)
        // The effect block is rebuilt when either key changed or the slot is still empty, so it
        // always holds the current `visible`, `enabled` and the shared `focusRequester`.
        var focusEffect = composerImpl.rememberedValue()
        if (effectKeysChanged || focusEffect === empty) {
            focusEffect = FocusRequestEffect(visible, enabled, focusRequester, null)
            composerImpl.updateRememberedValue(focusEffect)
        }
        // LaunchedEffect keyed on `visible` and `enabled` restarts its coroutine only when one of
        // them changes. Otherwise the running effect keeps going.
        LoweredCalls.LaunchedEffect(visible, enabled, focusEffect as Function2<Any?, Any?, Any?>, composerImpl, 0)

        val fillModifier = Modifier.fillMaxSize()
        val modifierCompanion = Modifier
        // When selected, a click anywhere on the full-size panel calls `onDismiss`, sharing the
        // remembered interaction source with a null indication. When not selected, the bare
        // companion adds nothing.
        val selectionModifier = fillModifier.then(
            if (selected) {
                modifierCompanion.clickable(interactionSource, null, onClick = onDismiss)
            } else {
                modifierCompanion
            },
        )

        // Focus and key handling are only attached while enabled.
        val keyModifier: Modifier
        if (enabled) {
            // The two branches use different group keys so the composer keeps their slot contents
            // apart; each branch closes its group with endReplaceGroup().
            composerImpl.startReplaceGroup(565870352)
            // This is the same remembered requester the focus effect was built with, so the effect
            // acts on this node.
            val focusModifier = modifierCompanion.focusRequester(focusRequester)
            val handlerKeysChanged = composerImpl.changed(onDismiss) or composerImpl.changed(handleKeys)
            var keyHandler = composerImpl.rememberedValue()
            // The handler is rebuilt whenever `onDismiss` or `handleKeys` changes, so key events
            // never reach an outdated callback.
            if (handlerKeysChanged || keyHandler === empty) {
                keyHandler = KeyEventHandler(onDismiss, handleKeys)
                composerImpl.updateRememberedValue(keyHandler)
            }
            // The preview handler sees key events before focused children do, and `focusable()`
            // lets this node itself take focus.
            keyModifier = focusModifier.onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean).focusable()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(567206142)
            // The empty group keeps the slot layout stable when `enabled` flips, so state from the
            // enabled branch is dropped rather than misread.
            composerImpl.endReplaceGroup()
            keyModifier = modifierCompanion
        }
        // The click modifier comes before the focus and key modifiers in the chain.
        val panelModifier = selectionModifier.then(keyModifier)

        // Outer container node.
        val alignment = Alignment.TopStart
        val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(alignment, false)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = LoweredCalls.materializeModifier(composerImpl, panelModifier)
        val constructor = ComposeUiNode.Constructor
        // On first insertion a node is created; on recomposition the existing node is reused. The
        // Updater calls then push the measure policy, locals, key hash and modifier onto it. This
        // node stays open until the final endNode, so the nodes started below become its children.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        LoweredCalls.Updater_set(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        LoweredCalls.Updater_set(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        LoweredCalls.Updater_init(composerImpl, compositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        LoweredCalls.Updater_reconcile(composerImpl, applyCompositeKeyHash)
        val setModifier = ComposeUiNode.SetModifier
        LoweredCalls.Updater_set(composerImpl, materializedModifier, setModifier)

        // Inner drawn layer, padded by modifier.
        val durationChanged = composerImpl.changed(durationMillis)
        var drawBlock = composerImpl.rememberedValue()
        // The draw block depends only on `durationMillis`, so the cached drawing is rebuilt only
        // when that value changes or nothing is stored yet.
        if (durationChanged || drawBlock === empty) {
            drawBlock = d1.d_2(durationMillis, 5)
            composerImpl.updateRememberedValue(drawBlock)
        }
        // drawWithCache comes before padding, so drawing covers the full size while children are
        // inset by the PaddingValues in `modifier`.
        val layerModifier = fillModifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult).padding(modifier)
        val layerMeasurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(alignment, false)
        val layerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val layerLocalMap = composerImpl.currentCompositionLocalMap
        val materializedLayerModifier = LoweredCalls.materializeModifier(composerImpl, layerModifier)
        // Started while the outer node is still open, this node becomes its only direct child.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        LoweredCalls.Updater_set(composerImpl, layerMeasurePolicy, setMeasurePolicy)
        LoweredCalls.Updater_set(composerImpl, layerLocalMap, setLocalMap)
        LoweredCalls.Updater_init(composerImpl, layerKeyHash, setCompositeKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyCompositeKeyHash)
        LoweredCalls.Updater_set(composerImpl, materializedLayerModifier, setModifier)

        // Optional overlay content in its own aligned node.
        val overlay = content
        val boxScope = BoxScopeInstance
        if (overlay != null) {
            composerImpl.startReplaceGroup(-1362427670)
            // The TopEnd alignment is read by the enclosing box measure policy and overrides the
            // TopStart default for this node.
            val overlayModifier = with(boxScope) { modifierCompanion.align(Alignment.TopEnd) }
            val overlayMeasurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(alignment, false)
            val overlayKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val overlayLocalMap = composerImpl.currentCompositionLocalMap
            val materializedOverlayModifier = LoweredCalls.materializeModifier(composerImpl, overlayModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            LoweredCalls.Updater_set(composerImpl, overlayMeasurePolicy, setMeasurePolicy)
            LoweredCalls.Updater_set(composerImpl, overlayLocalMap, setLocalMap)
            LoweredCalls.Updater_init(composerImpl, overlayKeyHash, setCompositeKeyHash); LoweredCalls.Updater_reconcile(composerImpl, applyCompositeKeyHash)
            LoweredCalls.Updater_set(composerImpl, materializedOverlayModifier, setModifier)
            // The overlay is composed inside its own node with changed flags 0, so it is never
            // told that its inputs are unchanged.
            overlay.invoke(composerImpl, 0)
            // endNode() closes the overlay node; endReplaceGroup() closes its group.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            // The empty group mirrors the overlay branch so the groups stay balanced when
            // `content` switches between null and non-null.
            composerImpl.startReplaceGroup(-1362281598)
            composerImpl.endReplaceGroup()
        }
        // `panelContent` is composed inside the inner node after the overlay, so in the box it
        // comes later in child order.
        panelContent.invoke(boxScope, composerImpl, 6)
        // The first endNode closes the inner node and the second closes the outer one. The two
        // calls must match the two startReusableNode calls above.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
