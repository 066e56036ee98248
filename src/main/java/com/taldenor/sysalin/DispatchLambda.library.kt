// Library kinds of DispatchLambda (com.taldenor.sysalin) and their constructors (foundation's pager
// page-size sum and legacy text field input session start, animation-core's Animatable clamping
// and InfiniteTransition frame loop, foundation's animated scroll step): the real libraries are
// built; these lines stay out of the build (build/excluded-sources.txt, first section) and are kept
// in a comment so that the whole-tree compile skips them.
package com.taldenor.sysalin

/*
import addons.AddonItemContent
import addons.AddonsComposables
import app.ui.compose4.AddonsViewModel
import addons.CatalogRowContent
import addons.MetaDetail
import app.ui.compose4.ProgressSyncTask
import app.ui.compose4.StateObserver
import androidx.lifecycle.LifecycleOwner
import catalogs.CatalogKeySelector
import collections.CollectionRail
import com.sysalin.tv.data.remote.supabase.SupabaseProfilePinVerifyResult
import com.sysalin.tv.domain.model.AppFont
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import effects.SemanticsOwner
import extractors.EntityIdSelector
import itemkeys.IndexedKey
import items.ItemContentType
import kotlin.jvm.internal.Ref
import lists.ListItemKey
import lists.ListItemLambda
import profiles.PinRequest
import profiles.ProfilePin
import profiles.ProfilePinRequest
import rails.RailItemKey
import rows.RowItemContent
import rows.SettingsRowContent
import sections.SectionHeader
import sections.SectionOptions
import sections.SectionSource
import sections.SectionState
import selectors.ItemIdSelector
import app.settings2.FontOptionItem
import app.settings2.SettingsItemContent
import app.settings2.SettingsTab
import app.settings2.ThemeSettingsUiState
import app.settings2.ThemeSettingsViewModel
import settings.TmdbLanguageItem
import app.settings2.SettingsViewModel as TmdbSettingsViewModel
import settings.TmdbToggleItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.LoweredCalls

// Single function object that runs one of several captured callbacks, chosen by caseId.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val cap0: Any?,
    val cap1: Any?,
    val cap2: Any?,
    val cap3: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * The parameter order differs from the slot order: the first argument goes into cap1 and the
     * second into cap0, so callers must pass them in this order.
     */
    constructor(
        cap1: MutableState<*>,
        cap0: u.f0_2,
        cap2: Ref.FloatRef,
        cap3: CoroutineScope,
    ) : this(cap0, cap1, cap2, cap3, 21)

    constructor(
        cap0: ArrayList<*>?,
        cap1: Ref.IntRef,
        cap2: List<*>,
        ignored: Int,
        cap3: f0.p_2,
    ) : this(cap0, cap1, cap2, cap3, 1)

    /**
     * Every branch casts the captured slots to the types that case expects, so a slot of the wrong
     * type fails with ClassCastException when the function is invoked, not when it is built.
     */
    override fun invoke(arg0: Any?): Any? = when (caseId) {
        1 -> run {
            val sizes = cap0 as MutableList<Int>?
            val counter = cap1 as Ref.IntRef
            val items = cap2 as List<*>
            val pagerState = cap3 as f0.p_2
            val layout = arg0 as g0.d1_2
            val itemSizes = layout.e
            // If layout.e is null the count is 0, so a sum of 0 is still recorded.
            val count = itemSizes?.a() ?: 0

            // Each size is packed: width in the high 32 bits, height in the low 32 bits.
            var sum = 0
            for (i in 0 until count) {
                val packed = layout.e?.b(i) ?: 0L
                // Vertical takes the low 32 bits and any other orientation takes the high 32. For
                // packed = (120 shl 32) or 40, vertical gives 40 and horizontal gives 120.
                val size = if (pagerState.q == Orientation.Vertical) packed and 0xffffffffL else packed shr 32
                sum += size.toInt()
            }

            sizes?.add(sum)

            // The counter stops at items.size, so it never passes it as long as it starts at or
            // below that value.
            if (counter.element != items.size) {
                counter.element++
            }
            Unit
        }
        2 -> run {
            val textFieldState = cap0 as k0.y0
            val inputService = cap1 as h3.z
            val value = cap2 as h3.y_2
            val imeOptions = cap3 as h3.k
            // Nothing is started unless textFieldState.b() is true, and k0.f0_2() is returned in
            // both cases.
            if (textFieldState.b()) {
                val processor = textFieldState.d
                val onValueChange = textFieldState.v
                val onImeAction = textFieldState.w
                // The holder starts empty and receives the session below, because onEditCommand
                // has to exist before the session that it reaches through the holder.
                val holder = kotlin.jvm.internal.e0_2(0)
                val onEditCommand = a1.o1_2(processor, onValueChange, holder, 7)
                val platformService = inputService.a
                platformService.e(value, imeOptions, onEditCommand, onImeAction)
                val session = h3.c0_2(inputService, platformService)
                inputService.b.set(session)
                holder.g = session
                textFieldState.e = session
            }
            k0.f0_2()
        }
        20 -> run {
            val animatable = cap0 as u.c_2
            val endState = cap1 as u.k
            val block = cap2 as ((Any?) -> Unit)?
            val clampingNeeded = cap3 as Ref.BooleanRef
            val scope = arg0 as u.i_2
            u.d_2.p(scope, animatable.c)
            val current = scope.e
            val clamped = animatable.c(current.value)
            // block runs in both branches. When clamping changed the value, the clamped value is
            // first written to both the animatable and endState, and clampingNeeded is set only in
            // that case.
            if (clamped != current.value) {
                animatable.c.h.value = clamped
                endState.h.value = clamped
                block?.invoke(animatable)
                scope.a()
                clampingNeeded.element = true
            } else {
                block?.invoke(animatable)
            }
            Unit
        }
        21 -> run {
            val frameTimeState = cap1 as State<*>
            val transition = cap0 as u.f0_2
            val durationScale = cap2 as Ref.FloatRef
            val coroutineScope = cap3 as CoroutineScope
            val frameTimeMillis = arg0 as Long
            val frameState = frameTimeState.value as State<*>?
            val playTime = if (frameState != null) (frameState.value as Number).toLong() else frameTimeMillis
            val animations = transition.a

            // Restarts every animation when the transition starts or the duration scale changes.
            if (transition.c == Long.MIN_VALUE || durationScale.element != u.d_2.k(coroutineScope.coroutineContext)) {
                transition.c = frameTimeMillis
                val content = animations.g
                val count = animations.i
                for (index in 0 until count) {
                    (content[index] as u.d0_2).l = true
                }
                durationScale.element = u.d_2.k(coroutineScope.coroutineContext)
            }

            val scale = durationScale.element
            // A zero scale jumps every animation to j.c and re-marks it, so no division by zero
            // happens.
            if (scale == 0.0f) {
                val content = animations.g
                val count = animations.i
                for (index in 0 until count) {
                    val animation = content[index] as u.d0_2
                    animation.i.value = animation.j.c
                    animation.l = true
                }
            } else {
                // The division truncates toward zero. With playTime 1000, start 400 and scale 2.0,
                // the result is 300.
                val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                val content = animations.g
                val count = animations.i
                var allFinished = true
                for (index in 0 until count) {
                    val animation = content[index] as u.d0_2
                    if (!animation.k) {
                        animation.n.b.value = false
                        if (animation.l) {
                            animation.l = false
                            // The first frame after a restart stores the current scaled time, so
                            // that animation's own play time starts at 0.
                            animation.m = scaledPlayTime
                        }
                        val animationPlayTime = scaledPlayTime - animation.m
                        animation.i.value = animation.j.f(animationPlayTime)
                        animation.k = animation.j.e(animationPlayTime)
                    }
                    if (!animation.k) {
                        allFinished = false
                    }
                }
                // This is true while any animation has not finished. Finished animations are
                // skipped and keep their last value.
                transition.d.value = !allFinished
            }
            Unit
        }
        23 -> run {
            val previous = cap0 as Ref.FloatRef
            val scrollScope = cap1 as y.z1_2
            val velocity = cap2 as Ref.FloatRef
            val scope = arg0 as u.i_2
            // delta is measured from the value seen on the previous frame, and previous is updated
            // only after the scroll.
            val delta = (scope.e.value as Number).toFloat() - previous.element
            val consumed = scrollScope.a(delta)
            previous.element = (scope.e.value as Number).toFloat()
            velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()
            // Stops once the scroll could not consume the requested delta.
            if (Math.abs(delta - consumed) > 0.5f) {
                scope.a()
            }
            Unit
        }
    }
}
*/
