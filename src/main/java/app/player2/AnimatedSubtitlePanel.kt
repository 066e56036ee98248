package app.player2

import app.di.KeyEventHandler
import app.focus.FocusRequestEffect

class AnimatedSubtitlePanel(
    val visible: Boolean,
    val enabled: Boolean,
    val selected: Boolean,
    val onDismiss: () -> Unit,
    val handleKeys: Boolean,
    val durationMillis: Long,
    val modifier: c0.k1_2,
    val content: ((d1.p_2, Int) -> Unit)?,
    val panelContent: l1.e_2,
) : (t.w_2, d1.p_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: t.w_2,
        composer: d1.p_2,
        changed: Int,
    ) {
        val composerImpl = composer as d1.v_2
        val empty = d1.o_2.a
        val rememberedFocusRequester = composerImpl.Q()
        // The empty marker means no remembered value exists yet, so a new requester is created.
        val focusRequester =
            (if (rememberedFocusRequester === empty) eb.v_2.p(composerImpl) else rememberedFocusRequester) as w1.y_2
        val rememberedInteractionSource = composerImpl.Q()
        val interactionSource =
            (if (rememberedInteractionSource === empty) v1.n_2.c(composerImpl) else rememberedInteractionSource) as a0.k

        // The focus effect is recreated whenever visibility or enabled state changes.
        val effectKeysChanged = composerImpl.g(visible) or composerImpl.g(enabled)
        var focusEffect = composerImpl.Q()
        // Rebuilt when visible or enabled changes or the slot is empty, then stored so later
        // passes reuse it.
        if (effectKeysChanged || focusEffect === empty) {
            focusEffect = FocusRequestEffect(visible, enabled, focusRequester, null)
            composerImpl.n0(focusEffect)
        }
        // The effect restarts only when visible or enabled changes.
        d1.w_2.h(visible, enabled, focusEffect as suspend ud.b0_2.() -> Unit, composerImpl)

        val fillModifier = c0.u1_2.c
        val modifierCompanion = r1.o_2.a
        // onDismiss is attached as a click action only while selected; otherwise the companion
        // modifier adds nothing.
        val selectionModifier = fillModifier.c(
            if (selected) {
                w.m_2.l(modifierCompanion, interactionSource, null, false, null, onDismiss, 28)
            } else {
                modifierCompanion
            },
        )

        // Focus and key handling are only attached while enabled.
        val keyModifier: r1.r_2
        if (enabled) {
            // The two branches use different group keys so the composer keeps their slot contents
            // apart; each branch closes its group with p(false).
            composerImpl.c0(565870352)
            val focusModifier = w1.d_2.k(modifierCompanion, focusRequester)
            // The handler is rebuilt when onDismiss identity or handleKeys changes, so it never
            // holds a stale callback.
            val handlerKeysChanged = composerImpl.f(onDismiss) or composerImpl.g(handleKeys)
            var keyHandler = composerImpl.Q()
            if (handlerKeysChanged || keyHandler === empty) {
                keyHandler = KeyEventHandler(onDismiss, handleKeys)
                composerImpl.n0(keyHandler)
            }
            keyModifier = w.m_2.q(j2.c_2.d(focusModifier, keyHandler as (Any?) -> Boolean), false, null, 3)
            composerImpl.p(false)
        } else {
            composerImpl.c0(567206142)
            composerImpl.p(false)
            keyModifier = modifierCompanion
        }
        val panelModifier = selectionModifier.c(keyModifier)

        // Outer container node.
        val alignment = r1.c_2.g
        val measurePolicy = c0.o_2.d(alignment, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = r1.a_2.c(composerImpl, panelModifier)
        val constructor = r2.g_2.b
        composerImpl.g0()
        // While inserting, a new node is created; otherwise the existing node is reused and
        // updated in place.
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = r2.g_2.f
        // Measure policy, locals, key hash and modifier are all applied before any child is
        // emitted.
        d1.w_2.G(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = r2.g_2.e
        d1.w_2.G(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = r2.g_2.g
        d1.w_2.x(composerImpl, compositeKeyHash, setCompositeKeyHash)
        val applyCompositeKeyHash = r2.g_2.h
        d1.w_2.C(composerImpl, applyCompositeKeyHash)
        val setModifier = r2.g_2.d
        d1.w_2.G(composerImpl, materializedModifier, setModifier)

        // Inner drawn layer, padded by modifier.
        val durationChanged = composerImpl.e(durationMillis)
        var drawBlock = composerImpl.Q()
        // The draw block is recreated only when durationMillis changes.
        if (durationChanged || drawBlock === empty) {
            drawBlock = d1.d_2(durationMillis, 5)
            composerImpl.n0(drawBlock)
        }
        val layerModifier = c0.b_2.w(v1.g_2.e(fillModifier, drawBlock as (Any?) -> Unit), modifier)
        val layerMeasurePolicy = c0.o_2.d(alignment, false)
        val layerKeyHash = composerImpl.T.hashCode()
        val layerLocalMap = composerImpl.l()
        val materializedLayerModifier = r1.a_2.c(composerImpl, layerModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.q0()
        }
        d1.w_2.G(composerImpl, layerMeasurePolicy, setMeasurePolicy)
        d1.w_2.G(composerImpl, layerLocalMap, setLocalMap)
        v1.n_2.i(layerKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash)
        d1.w_2.G(composerImpl, materializedLayerModifier, setModifier)

        // Optional overlay content in its own aligned node.
        val overlay = content
        val boxScope = c0.t_2.a
        if (overlay != null) {
            // This branch and the null branch use distinct group keys so overlay presence can
            // toggle.
            composerImpl.c0(-1362427670)
            val overlayModifier = boxScope.a(modifierCompanion, r1.c_2.i)
            val overlayMeasurePolicy = c0.o_2.d(alignment, false)
            val overlayKeyHash = composerImpl.T.hashCode()
            val overlayLocalMap = composerImpl.l()
            val materializedOverlayModifier = r1.a_2.c(composerImpl, overlayModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.q0()
            }
            d1.w_2.G(composerImpl, overlayMeasurePolicy, setMeasurePolicy)
            d1.w_2.G(composerImpl, overlayLocalMap, setLocalMap)
            v1.n_2.i(overlayKeyHash, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash)
            d1.w_2.G(composerImpl, materializedOverlayModifier, setModifier)
            overlay.invoke(composerImpl, 0)
            // p(true) closes the overlay node; p(false) closes its group.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.c0(-1362281598)
            composerImpl.p(false)
        }
        // Composed inside the layer node, after any overlay.
        panelContent.invoke(boxScope, composerImpl, 6)
        // These two closes end the layer node and the outer node, in that order.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
