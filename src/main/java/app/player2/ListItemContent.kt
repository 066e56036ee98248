package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.compose.invokeComposable
import app.ui.content.AddonFetchStatus as AddonFetchState
import app.ui.content.AddonFetchState as SourceStatus
import app.ui.content.SubtitleRow

/**
 * Lazy list item content for a list of source keys. A key counts as enabled when it is in
 * [enabledKeys] and its status is [AddonFetchState.SUCCESS]. With [variant] other than 0 the
 * click is only forwarded while the row is enabled. Focus requesters are offset by one.
 */
class ListItemContent(
    val keys: List<String>,
    val statusByKey: LinkedHashMap<String, SourceStatus>,
    val enabledKeys: List<String>,
    val selectedKey: String?,
    val onClick: (String) -> Unit,
    val focusRequesters: List<FocusRequester>,
    val variant: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        // Variant 0 forwards every click, even on a disabled row; only the other variant drops
        // clicks while the row is disabled.
        if (variant == 0) {
            val key = keys[index]
            // A key with no entry in statusByKey counts as SUCCESS, so it is enabled whenever it
            // is in enabledKeys.
            val status = statusByKey[key]?.status ?: AddonFetchState.SUCCESS
            val enabled = key in enabledKeys && status == AddonFetchState.SUCCESS
            // Row index is shifted by one, so focusRequesters needs at least keys.size + 1 entries
            // and slot 0 is never given to a row.
            SubtitleRow(
                key = key,
                selected = selectedKey == key,
                status = status,
                enabled = enabled,
                onClick = remember(onClick, key) { { onClick(key) } },
                modifier = Modifier.focusRequester(focusRequesters[index + 1]),
            )
        } else {
            val key = keys[index]
            val status = statusByKey[key]?.status ?: AddonFetchState.SUCCESS
            val enabled = (key in enabledKeys && status == AddonFetchState.SUCCESS)
            // enabled is a remember key so the handler is rebuilt when the row toggles. Without
            // it, a cached lambda would keep the old enabled value.
            SubtitleRow(
                key = key,
                selected = selectedKey == key,
                status = status,
                enabled = enabled,
                onClick = remember(enabled, onClick, key) {
                    { if (enabled) onClick(key) }
                },
                modifier = Modifier.focusRequester(focusRequesters[index + 1]),
            )
        }
    }
}
