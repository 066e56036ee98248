package app.library

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable

/** Holder of the library route's root in the compiled form the nav host calls. */
object Item {
    /**
     * The library screen ([LibraryScreen]); a null view model is the route's one. [showNav] is the
     * sidebar's visibility, which the screen does not read.
     */
    @JvmStatic
    fun screen(
        viewModel: LibraryViewModel?,
        showNav: Boolean,
        onOpenDetail: (String, String, String?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) { LibraryScreen(viewModel ?: hiltViewModel(), onOpenDetail) }
}
