package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import com.skrcatelog.app.R

/**
 * Base of the events the details screen sends to ContentViewModel. Its companion holds the
 * details screen root in the compiled form the nav host calls.
 */
abstract class CommentOverlayEvent {

    companion object {
        /**
         * Forgets the details page's selected item (its kind and keys) once focus is back on a
         * company row.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun clearStates(
            kind: MutableState<*>,
            first: MutableState<*>,
            second: MutableState<*>,
            third: MutableState<*>,
            fourth: MutableState<*>,
            fifth: MutableState<*>
        ) {
            for (state in listOf(kind, first, second, third, fourth, fifth)) {
                (state as MutableState<Any?>).value = null
            }
        }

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

        /**
         * The people section's tab row in the compiled form CommentListAction restarts it by: one
         * tab per entry of [tabs], [selected] highlighted and carrying [focusRequester]; down from
         * a tab goes to [contentFocusRequester]. Clicking a tab hands it to [onSelect].
         */
        @JvmStatic
        fun CommentList(
            selected: PeopleTab,
            tabs: List<PeopleTab>,
            focusRequester: FocusRequester,
            contentFocusRequester: FocusRequester,
            onSelect: (PeopleTab) -> Unit,
            composer: Composer,
            changed: Int
        ) = invokeComposable(composer) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                tabs.forEach { tab ->
                    val isSelected = tab == selected
                    Surface(
                        onClick = { onSelect(tab) },
                        modifier = (if (isSelected) Modifier.focusRequester(focusRequester) else Modifier)
                            .focusProperties { down = contentFocusRequester }
                    ) {
                        Text(
                            stringResource(if (tab == PeopleTab.CAST) R.string.detail_section_cast else R.string.tmdb_more_like_this_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = if (isSelected) AppColors.textPrimary else AppColors.textSecondary
                        )
                    }
                }
            }
        }
    }
}
