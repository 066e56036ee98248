/*
 * Runs one of many small callbacks against a single MutableState, chosen by kind. invoke casts its
 * argument to the type its kind expects, so each kind must be paired with the matching event.
 * Kinds 0 to 3 return their helper's result, kinds 17 and 21 return a value, and the rest return
 * Unit.
 */
package com.taldenor.sysalin

import app.codec.l0_2
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.runtime.MutableState as c1_2
import app.ui.detail.PeopleTab
import drawing.CacheEntry
import focus.FocusStateSync
import app.home.ContinueWatchingMerger
import u0.h_2
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState as h0_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter

// Shared callback; `kind` selects which state update runs.
class StateUpdateLambda(
    @JvmField val state: c1_2<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // The captured values are not used by this callback.
    constructor(state: c1_2<Any?>, ignored: Long) : this(state, 9)

    /**
     * Both flags are discarded and kind is fixed at 8, so this instance only runs the focus-sync
     * branch.
     */
    constructor(ignoredFirst: Boolean, ignoredSecond: Boolean, state: c1_2<Any?>) : this(state, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return onRememberMeChanged(state, p1 as Boolean)
            1 -> return onUsernameChanged(state, p1 as String)
            2 -> return onPasswordChanged(state, p1 as String)
            3 -> return onRememberMeSelected(state, p1 as Boolean)
            4 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            // The cast still checks the type, so any painter state other than Error throws instead
            // of setting the flag; kinds 7, 16, 18, 22 and 24 behave the same way.
            5 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            6 -> { val _p = p1 as h0_2; state.value = _p.hasFocus || _p.isFocused; return Unit }
            7 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            8 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            9 -> { state.value = p1 as l0_2; return Unit }
            10 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            // For example, with c true the stored value is b; with c false it is a.
            11 -> { val rc = p1 as h_2; state.value = if (rc.c) rc.b else rc.a; return Unit }
            12 -> { (state)?.value = p1 as List<Any?>?; return Unit }
            // state must hold a function of Offset, and it is read at call time, so the most
            // recently stored handler receives the offset.
            13 -> { val e = p1 as Offset; (state.value as Function1<Offset, Unit>).invoke(e); return Unit }
            14 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            15 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            16 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            17 -> { val cache = p1 as CacheDrawScope
                    // For a height of 500, r is 200 and the gradient spans y 200 to 500, so stop
                    // 0.60 sits at y 380 with alpha 0.72.
                    val r = 0.4f * cache.size.height
                    val stops: Array<Pair<Float, Color>> = arrayOf(
                        0f to Color.Transparent,
                        0.15f to Color.Black.copy(alpha = 0.08f),
                        0.35f to Color.Black.copy(alpha = 0.28f),
                        0.60f to Color.Black.copy(alpha = 0.72f),
                        0.85f to Color.Black.copy(alpha = 0.90f),
                        1.00f to Color.Black.copy(alpha = 0.96f)
                    )
                    val height = cache.size.height
                    return cache.b(CacheEntry(Brush.verticalGradient(*stops, startY = r, endY = height), r, state, 2)); }
            18 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            19 -> { state.value = p1 as Int; return Unit }
            20 -> { state.value = p1 as PeopleTab; return Unit }
            // Returns true only when the map entry for the preview's key is exactly true; a
            // missing key or any other value gives false.
            21 -> { val preview = p1 as MetaPreview; return (state.value as Map<Any?, Any?>)[ContinueWatchingMerger.contentKey(preview.id, preview.apiType)] == true }
            22 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            23 -> { state.value = p1 as Boolean; return Unit }
            24 -> { p1 as AsyncImagePainter.State.Error; state.value = true; return Unit }
            25 -> { state.value = p1 as Int; return Unit }
            26 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            27 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            // Only losing focus clears the flag; gaining focus leaves it as it was, and a focused
            // child does not count because only isFocused is checked.
            28 -> { val _p = p1 as h0_2; if (!_p.isFocused) { state.value = false }; return Unit }
            else -> { val _p = p1 as h0_2; if (!_p.isFocused) { state.value = false }; return Unit }
        }
    }
}
