/*
 * Builds a composable lambda for an AnimatedScope that draws a rounded, half-transparent card and
 * picks one body by priority. It shows the preview when enabled, otherwise an error with retry
 * when message is set, otherwise an empty notice, otherwise the stream list. The list reads its
 * focused value from selectedState. It also gets remembered callback objects that write back into
 * selectedState and filterState, plus a selection handler built from the dismiss callback,
 * actions, scope, visibleState, filterState and slots.
 */
package app.stream

import app.catalog.StateSetter
import app.settings2.SettingsStateAction
import app.ui.stream.ErrorMessage
import app.ui.stream.NoStreamsMessage
import app.ui.stream.StreamList
import app.ui.stream.StreamsPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.CoroutineScope
import motion.AnimatedScope
import app.theme.AppColors as ColorTokens

// Animated content of the stream panel: preview, error, empty message or the stream list
fun StreamAnimatedContent(
    enabled: Boolean,
    message: String?,
    onClick: () -> Unit,
    items: List<Any?>,
    onItemClick: (Any?) -> Unit,
    columns: Int,
    expanded: Boolean,
    onExpand: () -> Unit,
    extras: List<Any?>,
    title: String,
    onDismiss: (Any?) -> Unit,
    actions: List<Any?>,
    scrollState: CoroutineScope,
    contentSlots: List<Any?>,
    selectedState: MutableState<Boolean>,
    visibleState: MutableState<Any?>,
    filterState: MutableState<Any?>
): @Composable AnimatedScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16))
            .background(ColorTokens.backgroundCard.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // Order matters: enabled wins even when message is set or items is empty, and a message
        // beats an empty list.
        if (enabled) {
            StreamsPreview()
        } else if (message != null) {
            ErrorMessage(
                message = message,
                onRetry = onClick
            )
        } else if (items.isEmpty()) {
            NoStreamsMessage()
        } else {
            // Delegated read, so a change to selectedState recomposes this branch.
            val streamId by selectedState
            StreamList(
                items = items,
                onStreamClick = onItemClick,
                columns = columns,
                expanded = expanded,
                onDismiss = onExpand,
                focusedStream = streamId,
                onFocusedStreamChange = remember { SettingsStateAction(selectedState, 25) },
                onStreamFocused = extras,
                focusedStreamKey = title,
                onLoadingFinished = remember(onDismiss, actions, scrollState, contentSlots) {
                    // This is keyed on onDismiss, actions, scrollState and contentSlots, so the
                    // handler is rebuilt when any of them changes. visibleState and filterState
                    // are not keys, so passing a new state object alone keeps the old handler.
                    StreamSelectionHandler(onDismiss, actions, scrollState, visibleState, contentSlots, filterState, 1)
                },
                bottomContent = contentSlots,
                statusContent = actions,
                onAddonClick = remember { StateSetter(filterState, 15) }
            )
        }
    }
}
