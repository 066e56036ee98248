/*
 * Bundles many small mappings behind one Function1, chosen by `kind`. Some branches only cast the
 * argument and return Unit. Others extract a key or id, scale an Int by a fifth, or set a focus
 * target to `ConnectionGuard.Blocked`.
 */
package app.callbacks3

import app.layout.decorated
import app.modifier.ModifierHolder
import app.platform.ConnectionGuard
import app.platform.FocusPropertiesScope
import app.codec.EditState
import app.text.annotated.TextLayoutInfo
import app.ui.detail.EpisodeRatingChipUi
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video

/**
 * Kinds 2 through 12 are not listed, so they fall to the final branch and need a Video.
 */
class SwitchedLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The cast acts as a type check: a wrong argument throws ClassCastException, otherwise
            // the result is Unit.
            p1 as TextLayoutInfo
            Unit
        }
        1 -> {
            p1 as EditState
            Unit
        }
        // Returns a Boolean rather than Unit.
        13 -> p1 == null
        14 -> (p1 as ModifierHolder).decorated()
        15 -> {
            p1 as MetaCastMember
            Unit
        }
        16 -> {
            p1 as MetaPreview
            Unit
        }
        // Integer division truncates toward zero, so 12 gives 2 and -12 gives -2.
        17 -> (p1 as Int) / 5
        // Negating first flips the sign, so 12 gives -2 and -7 gives 1.
        18 -> (-(p1 as Int)) / 5
        19 -> (-(p1 as Int)) / 5
        20 -> (p1 as Int) / 5
        21 -> (p1 as TraktCommentReview).id
        22 -> (p1 as EpisodeRatingChipUi).key
        23 -> p1 as Int
        24 -> (p1 as Video).id
        25 -> {
            p1 as Video
            "episode_card"
        }
        26 -> {
            p1 as FocusPropertiesScope
            // Kinds 26 through 28 behave identically.
            p1.setTarget(ConnectionGuard.Blocked)
            Unit
        }
        27 -> {
            p1 as FocusPropertiesScope
            p1.setTarget(ConnectionGuard.Blocked)
            Unit
        }
        28 -> {
            p1 as FocusPropertiesScope
            p1.setTarget(ConnectionGuard.Blocked)
            Unit
        }
        else -> (p1 as Video).season
    }
}
