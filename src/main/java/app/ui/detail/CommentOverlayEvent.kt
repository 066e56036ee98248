package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.tv.material3.contentColorFor
import app.compose.invokeComposable
import app.theme.AppColors
import app.ui.compose4.ComposeLambdaDispatcher
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.LibraryListTab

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
         * The details page (route "detail/…"). [viewModel] null takes the route's view
         * model; [returnFocusSeason]/[returnFocusEpisode] pick the season shown first.
         * [onOpenSource] opens the streams of a video (its id and the title's type);
         * [onCastClick] (castId, name, preferCrew) a person's page, [onCompanyClick]
         * (kind, id, name, type) a company's, network's or collection's titles and [onOpenDetail]
         * (id, type, addon base URL) another title's details.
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
            onOpenDetail: (String, String, String?) -> Unit,
            onOpenSource: (String, String) -> Unit,
            onRateLimitRetry: (String, String) -> Unit,
            composer: Composer,
            changed: Int
        ) = invokeComposable(composer) {
            // The page's texts take the theme's colour on its background, as the main surface
            // gives the other screens.
            CompositionLocalProvider(LocalContentColor provides contentColorFor(MaterialTheme.colorScheme.background)) {
                DetailsScreenContent(
                    viewModel ?: hiltViewModel(),
                    returnFocusSeason,
                    heroBackdropUrl,
                    onBack,
                    onOpenSource,
                    @Suppress("UNCHECKED_CAST") (onCastClick as (Int, String, Boolean) -> Unit),
                    onCompanyClick,
                    onOpenDetail
                )
            }
        }

        /**
         * The details page's "Manage lists" picker (Trakt mode), in the compiled form
         * ListSaveLambda restarts it by: the user's personal lists in [items], each with whether
         * the title is ticked for it (LibraryListTab to Boolean), under "Manage lists" and
         * [title]. [loading] while the lists are read, [saving] while a save runs (nothing can be
         * picked then); Save is offered once a tick differs from the lists that hold the title
         * ([changed]). A list picked goes to [onToggle] by its key; [onDismiss] closes the picker,
         * [onSave] saves it. [focusRequester] takes the focus to the first list.
         */
        @JvmStatic
        @JvmName("l")
        fun ListPicker(
            items: List<*>,
            loading: Boolean,
            saving: Boolean,
            changed: Boolean,
            title: String,
            focusRequester: FocusRequester,
            onDismiss: () -> Unit,
            onSave: () -> Unit,
            onToggle: (String) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changedFlags: Int
        ) = invokeComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            ListPickerContent(items as List<Pair<LibraryListTab, Boolean>>, loading, saving, changed, title, focusRequester, onDismiss, onSave, onToggle, modifier)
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

@Composable
private fun ListPickerContent(
    items: List<Pair<LibraryListTab, Boolean>>,
    loading: Boolean,
    saving: Boolean,
    changed: Boolean,
    title: String,
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onToggle: (String) -> Unit,
    modifier: Modifier,
) {
    LaunchedEffect(items.isEmpty()) { runCatching { focusRequester.requestFocus() } }
    Column(
        modifier.width(420.dp).background(AppColors.backgroundCard, RoundedCornerShape(12.dp)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(stringResource(R.string.library_manage_lists), style = MaterialTheme.typography.titleLarge, color = AppColors.textPrimary)
        Text(title, color = AppColors.textSecondary)
        when {
            loading -> Text("…", color = AppColors.textSecondary)
            items.isEmpty() -> Text(stringResource(R.string.library_no_lists), color = AppColors.textSecondary)
        }
        items.forEachIndexed { index, (list, ticked) ->
            Surface(
                onClick = { onToggle(list.key) },
                enabled = !saving,
                modifier = (if (index == 0) Modifier.focusRequester(focusRequester) else Modifier).fillMaxWidth()
            ) {
                Text(if (ticked) "✓ ${list.title}" else list.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (changed) Button(onClick = onSave, enabled = !saving) { Text(stringResource(R.string.action_save)) }
            Button(onClick = onDismiss, modifier = if (items.isEmpty()) Modifier.focusRequester(focusRequester) else Modifier) {
                ComposeLambdaDispatcher(20).invoke(this, currentComposer, 0)
            }
        }
    }
}
