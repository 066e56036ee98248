/*
 * Composes one leading cast entry of a lazy row. It takes the member at the item index from cast,
 * picks the FocusRequester its card binds to, lays out a box with a computed end padding, and
 * places CompanyRow.CastMemberItem inside it with click and focus callbacks. Focus choice runs in
 * order: the selected member gets leadingFocusRequester; otherwise index 0 gets
 * castFocusRequester; otherwise the card gets a requester kept per "leading:" key in
 * focusRequesters. Callbacks are built anew only when a check over their inputs reports a change
 * or the prior value is Composer.Empty, and both receive 0 as their last argument.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.MetaCastMember

class LeadingCastItemContent(
    val cast: List<MetaCastMember>,
    val leadingCast: List<MetaCastMember>,
    val kind: List<*>,
    val paddingDp: Float,
    val selectedTmdbId: Int?,
    val leadingFocusRequester: FocusRequester,
    val castFocusRequester: FocusRequester,
    val focusRequesters: MutableMap<String, FocusRequester>,
    val modifier: Modifier,
    val spacing: Float,
    val size: Float,
    val onClick: Function1<MetaCastMember, Unit>,
    val index: Int,
    val onFocus: Function0<Unit>,
    val onFocusChanged: Function1<MetaCastMember, Unit>
) : kotlin.jvm.functions.Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // Compose change flags for the item scope and index
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (impl.f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (impl.d(itemIndex)) 32 else 16
        }
        if (impl.T(dirty and 1, (dirty and 0x93) != 146)) {
            // Members are read from cast, not leadingCast, and itemIndex must lie inside cast or
            // the lookup throws.
            val member = cast[itemIndex]
            impl.c0(-348779110)
            // Padding drops to 0 only when member equals what fa.q_2.W0 returns for leadingCast
            // and kind has entries. Otherwise paddingDp, for example 12f, is used.
            val endPadding = if (member == fa.q_2.W0(leadingCast) && kind.isNotEmpty()) 0.0f else paddingDp
            val isSelected = member.tmdbId == selectedTmdbId
            // Unlike CastItemContent, index 0 counts as first whatever kind holds.
            val isFirst = itemIndex == 0
            // The "leading:" prefix keeps these keys apart from "cast:" ones even if both rows use
            // the same map, for example "leading:287:Neo" versus "cast:287:Neo".
            val key = "leading:" + (member.tmdbId ?: member.name) + ":" + (member.character ?: "")
            val requester: FocusRequester
            if (isSelected) {
                impl.c0(127309913)
                impl.p(false)
                requester = leadingFocusRequester
            } else if (isFirst) {
                impl.c0(127311867)
                impl.p(false)
                requester = castFocusRequester
            } else {
                impl.c0(-348242036)
                val keyChanged = impl.f(key)
                var remembered = impl.Q()
                if (keyChanged || remembered === Composer.Empty) {
                    // getOrPut returns the requester already stored for this key, so equal keys
                    // share one FocusRequester.
                    remembered = focusRequesters.getOrPut(key) { FocusRequester() }
                    impl.n0(remembered)
                }
                requester = remembered as FocusRequester
                impl.p(false)
            }
            // Box node with end padding around the cast card
            val boxModifier = c0.b_2.B(Modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
            val measurePolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = impl.T.hashCode()
            val localMap = impl.l()
            val materialized = r1.a_2.c(impl, boxModifier)
            val factory = r2.g_2.b
            impl.g0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.q0()
            }
            d1.w_2.G(impl, measurePolicy, r2.g_2.f)
            d1.w_2.G(impl, localMap, r2.g_2.e)
            d1.w_2.x(impl, keyHash, r2.g_2.g)
            d1.w_2.C(impl, r2.g_2.h)
            d1.w_2.G(impl, materialized, r2.g_2.d)
            val itemModifier = w1.d_2.k(Modifier, requester).then(modifier)
            // Every call runs because or does not short-circuit. Here index is the constructor
            // field, not itemIndex.
            val clickChanged = impl.f(onClick) or impl.f(member) or impl.g(isSelected) or impl.d(index) or impl.f(onFocus)
            var clickAction = impl.Q()
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = CastMemberClickAction(onClick, member, isSelected, index, onFocus, 0)
                impl.n0(clickAction)
            }
            val focusChanged = impl.f(onFocusChanged) or impl.f(member)
            var focusAction = impl.Q()
            if (focusChanged || focusAction === Composer.Empty) {
                focusAction = CastMemberFocusAction(onFocusChanged, member, 0)
                impl.n0(focusAction)
            }
            CompanyRow.CastMemberItem(
                member, itemModifier, spacing, size,
                clickAction as () -> Unit, focusAction as () -> Unit, impl, 3456
            )
            impl.p(true)
            impl.p(false)
        } else {
            impl.W()
        }
    }
}
