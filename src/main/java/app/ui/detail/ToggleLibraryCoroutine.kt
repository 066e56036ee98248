package app.ui.detail

import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R
import kotlin.coroutines.cancellation.CancellationException

/**
 * Toggles library or watchlist membership for one Meta and reports the result through showMessage.
 * The message is built from the state read before the update.
 */
class ToggleLibraryCoroutine(
    private val viewModel: ContentViewModel,
    private val meta: Meta
) {
    suspend operator fun invoke() {
        val input = viewModel.buildLibraryInput(meta)
        // State before the toggle decides whether the message reports an add or a removal
        val previousInWatchlist = viewModel.detailState.value.inWatchlist
        val previousInLibrary = viewModel.detailState.value.inLibrary
        // Any Throwable from the update other than cancellation is shown as an error. The exception's own message wins
        // over the fixed fallback text.
        try {
            viewModel.libraryRepository.toggleEntry(input)
            val context = viewModel.context
            val state = viewModel.detailState.value
            // In TRAKT mode the message speaks of the watchlist and uses the watchlist flag. Every
            // other mode uses the library flag.
            val message = if (state.sourceMode == LibrarySourceMode.TRAKT) {
                if (previousInWatchlist) {
                    context.getString(R.string.watchlist_removed)
                } else {
                    context.getString(R.string.watchlist_added)
                }
            } else if (previousInLibrary) {
                context.getString(R.string.detail_removed_from_library)
            } else {
                context.getString(R.string.detail_added_to_library)
            }
            viewModel.showMessage(message, isError = false)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            val detail = throwable.message
            viewModel.showMessage(detail ?: "Failed to update library", isError = true)
        }
    }
}
