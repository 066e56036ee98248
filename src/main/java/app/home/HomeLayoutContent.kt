/*
 * Composable content lambda that draws the home screen in whichever layout the shared layout state
 * currently holds. invoke casts its first argument to an animated-visibility scope and its second
 * to the Compose composer, then reads the HomeLayoutConfig from layoutState. It passes the view
 * model, card style, callbacks and the current expand flag to one of three ResetHomeLayoutEvent
 * layout composables. Both states are read on every call, so each recomposition uses their latest
 * values.
 */
package app.home

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.content.PosterCardStyle
import app.util.Failures
import com.sysalin.tv.domain.model.HomeLayout
import androidx.compose.runtime.Composer

class HomeLayoutContent(
    val viewModel: HomeViewModel,
    val posterCardStyle: PosterCardStyle,
    val heroContent: Function3<*, *, *, Any?>,
    val onHeroClick: Function1<Any?, Any?>,
    val onFocusChanged: Function1<Any?, Any?>,
    val onAction: Function1<Any?, Any?>,
    val gridContent: Function3<*, *, *, Any?>,
    val onSeeAll: Function1<Any?, Any?>,
    val layoutContent: Function2<*, *, Any?>,
    val layoutState: MutableState<Any?>,
    expandState: MutableState<Any?>
) : Function3<Any, Any?, Any?, Any> {
    /**
     * The mutable state is kept behind the read-only State type, and this class only reads it.
     */
    val expandState: State<Any?> = expandState

    override fun invoke(p0: Any, p1: Any?, p2: Any?): Any {
        p0 as AnimatedVisibilityScope
        val current = p1 as Composer
        val currentLayout: HomeLayout = (this.layoutState.value as HomeLayoutConfig).layout
        // The layout enum's ordinal is mapped through a switch table to a case number; any result
        // other than 1, 2 or 3 reaches the else branch, which throws.
        when (HeroSliderSlide.`$SwitchMap$com$sysalin$tv$domain$model$HomeLayout`[currentLayout.ordinal]) {
            1 -> {
                current as Composer
                // Each branch runs inside its own replace group with a distinct key, so switching
                // layouts replaces the previous layout's slots instead of reusing them.
                current.startReplaceGroup(-276365424)
                // expandState must hold a Boolean at this point, or the cast throws
                // ClassCastException.
                ResetHomeLayoutEvent.PosterRowsLayoutContent(viewModel, this.layoutState.value as HomeLayoutConfig, posterCardStyle, heroContent, onHeroClick, onFocusChanged, onAction, this.expandState.value as Boolean, gridContent, onSeeAll, layoutContent, current, 0)
                current.endReplaceGroup()
            }
            2 -> {
                current as Composer
                current.startReplaceGroup(-276334323)
                ResetHomeLayoutEvent.PosterGridLayoutContent(viewModel, this.layoutState.value as HomeLayoutConfig, posterCardStyle, heroContent, onHeroClick, onFocusChanged, onAction, this.expandState.value as Boolean, gridContent, onSeeAll, layoutContent, current, 0)
                current.endReplaceGroup()
            }
            3 -> {
                current as Composer
                current.startReplaceGroup(-276303403)
                // The compact layout takes neither posterCardStyle nor gridContent, and it passes
                // a different last argument than the other two branches.
                ResetHomeLayoutEvent.CompactLayoutContent(viewModel, this.layoutState.value as HomeLayoutConfig, heroContent, onHeroClick, onFocusChanged, onAction, this.expandState.value as Boolean, onSeeAll, layoutContent, current, 100663296)
                current.endReplaceGroup()
            }
            else -> throw Failures.unmatchedBranch(current as Composer, -276366028, false)
        }
        // The lambda always returns Unit; its work is the UI it emits.
        return Unit
    }
}
