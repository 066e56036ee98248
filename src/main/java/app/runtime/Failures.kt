package app.runtime

import androidx.compose.runtime.Composer
import app.compose.LoweredCalls

/**
 * Two group-wrapped steps the compiled composables share: a when's unreachable branch and a
 * string resource read inside its own replace group.
 */
object Failures {
    /** Opens and closes the replace group [key], then gives the when's unmatched-branch error. */
    @JvmStatic
    fun unreachableBranch(composer: Composer, key: Int, unused: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** The string [resId], read inside the replace group [key]. */
    @JvmStatic
    fun groupedStringResource(composer: Composer, key: Int, resId: Int, resourceComposer: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = LoweredCalls.stringResource(resId, resourceComposer, 0)
        composer.endReplaceGroup()
        return text
    }
}
