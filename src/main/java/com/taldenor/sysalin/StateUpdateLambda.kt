package com.taldenor.sysalin

import app.codec.l0_2
import com.sysalin.tv.domain.model.MetaPreview
import androidx.compose.runtime.MutableState as c1_2
import app.ui.detail.PeopleTab
import drawing.CacheEntry
import focus.FocusStateSync
import app.home.ContinueWatchingMerger
import u0.h_2
import v1.c_2
import app.platform.h0_2
import x1.a_2
import y1.u_2

// Shared callback; `kind` selects which state update runs.
class StateUpdateLambda(
    @JvmField val state: c1_2<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // The captured values are not used by this callback.
    constructor(state: c1_2<Any?>, ignored: Long) : this(state, 9)

    /**
     * Both Boolean arguments are ignored; this overload always selects kind 8, the focus sync.
     */
    constructor(ignoredFirst: Boolean, ignoredSecond: Boolean, state: c1_2<Any?>) : this(state, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type its kind expects, so a mismatched argument throws
        // ClassCastException.
        when (kind) {
            0 -> return onRememberMeChanged(state, p1 as Boolean)
            1 -> return onUsernameChanged(state, p1 as String)
            2 -> return onPasswordChanged(state, p1 as String)
            3 -> return onRememberMeSelected(state, p1 as Boolean)
            4 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            5 -> { p1 as t5.e_2; state.value = true; return Unit }
            6 -> { val _p = p1 as h0_2; state.value = _p.a() || _p.b(); return Unit }
            7 -> { p1 as t5.e_2; state.value = true; return Unit }
            8 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            9 -> { state.value = p1 as l0_2; return Unit }
            10 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            // Uses rc.b when rc.c is set, otherwise rc.a.
            11 -> { val rc = p1 as h_2; state.value = if (rc.c) rc.b else rc.a; return Unit }
            12 -> { (state)?.value = p1 as List<Any?>?; return Unit }
            // State must already hold a Function1, which receives the event.
            13 -> { val e = p1 as a_2; (state.value as Function1<a_2, Unit>).invoke(e); return Unit }
            14 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            15 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            16 -> { p1 as t5.e_2; state.value = true; return Unit }
            17 -> { val cache = p1 as c_2
                    // Only the low 32 bits of cache.g.c() are read as float bits; if they encode
                    // 100f, r is 40f.
                    val r = 0.4f * Float.fromBits((cache.g.c() and 0xFFFFFFFFL).toInt())
                    val stops: Array<Pair<Float, u_2>> = arrayOf(
                        0f to u_2(u_2.k_2),
                        0.15f to u_2(u_2.c(u_2.b, 0.08f)),
                        0.35f to u_2(u_2.c(u_2.b, 0.28f)),
                        0.60f to u_2(u_2.c(u_2.b, 0.72f)),
                        0.85f to u_2(u_2.c(u_2.b, 0.90f)),
                        1.00f to u_2(u_2.c(u_2.b, 0.96f))
                    )
                    // Same bits as r, so height equals r / 0.4.
                    val height = Float.fromBits((cache.g.c() and 0xFFFFFFFFL).toInt())
                    return cache.b(CacheEntry(u6.e_2.i(stops, r, height, 8), r, state, 2)); }
            18 -> { p1 as t5.e_2; state.value = true; return Unit }
            19 -> { state.value = p1 as Int; return Unit }
            20 -> { state.value = p1 as PeopleTab; return Unit }
            // Gives true only when the stored value is exactly true; a missing key or null gives
            // false.
            21 -> { val preview = p1 as MetaPreview; return (state.value as Map<Any?, Any?>)[ContinueWatchingMerger.contentKey(preview.id, preview.apiType)] == true }
            22 -> { p1 as t5.e_2; state.value = true; return Unit }
            23 -> { state.value = p1 as Boolean; return Unit }
            24 -> { p1 as t5.e_2; state.value = true; return Unit }
            25 -> { state.value = p1 as Int; return Unit }
            26 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            27 -> { val _p = p1 as h0_2; FocusStateSync.sync(_p, state); return Unit }
            // This kind and the fallback only clear the flag and never set it back to true.
            28 -> { val _p = p1 as h0_2; if (!_p.b()) { state.value = false }; return Unit }
            else -> { val _p = p1 as h0_2; if (!_p.b()) { state.value = false }; return Unit }
        }
    }
}
