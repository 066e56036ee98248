package app.ui.detail

import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A zero or negative key, or a null or blank id, skips the item search entirely.
 */
internal suspend fun scrollToMetaIfPresent(
    focusRequestKey: Int,
    targetMetaId: String?,
    items: List<MetaPreview>,
    focusTarget: FocusRequester,
) {
    // Only restore focus once a request is pending and the target is among the shown items.
    if (focusRequestKey > 0 && !targetMetaId.isNullOrBlank()) {
        if (items.any { it.id == targetMetaId }) {
            restoreFocus(focusTarget, 2)
        }
    }
}
