package app.ui.detail

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable

/**
 * Base of the events the details screen sends to ContentViewModel. Its companion holds the
 * details screen root in the compiled form the nav host calls.
 */
abstract class CommentOverlayEvent {

    companion object {
        /**
         * The details page (route "detail/…", J9/J10). [viewModel] null takes the route's view
         * model; [returnFocusSeason]/[returnFocusEpisode] pick the season shown first.
         * [onOpenSource] opens the streams of a video (its id and the title's type);
         * [onCastClick] (castId, name, preferCrew) a person's page and [onCompanyClick]
         * (kind, id, name, type) a company's or network's titles.
         */
        @JvmStatic
        fun DetailsScreen(
            viewModel: ContentViewModel?,
            returnFocusSeason: Int?,
            returnFocusEpisode: Int?,
            heroBackdropUrl: String?,
            onBack: () -> Unit,
            onCastClick: Function3<*, *, *, Unit>,
            onCompanyClick: (String, Int, String, String) -> Unit,
            onPlayExternal: (String, String, String?) -> Unit,
            onOpenSource: (String, String) -> Unit,
            onRateLimitRetry: (String, String) -> Unit,
            composer: Composer,
            changed: Int
        ) = invokeComposable(composer) {
            DetailsScreenContent(
                viewModel ?: hiltViewModel(),
                returnFocusSeason,
                heroBackdropUrl,
                onBack,
                onOpenSource,
                @Suppress("UNCHECKED_CAST") (onCastClick as (Int, String, Boolean) -> Unit),
                onCompanyClick
            )
        }
    }
}
