/*
 * Renders one item by index as one of three kinds of UI, chosen by which constructor built the
 * object: a Trakt review card, a library poster card, or a subtitle language rail chip. Each
 * constructor stores its six arguments in the same untyped fields and sets variant. invoke reads
 * variant, casts the fields back and draws the item at the given index. So a field's meaning
 * depends on the variant, and the index must lie within the stored list. Per-item click and focus
 * lambdas are remembered, and focus requesters are looked up by item key.
 */
package app.ui.detail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.player2.SubtitleLanguageRailChip
import app.player2.SubtitleLanguageRailItem
import app.ui.components.PosterCard
import app.ui.content.PosterCardDefaults
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.TraktCommentReview

class LibraryPickerContentLambda {

    /**
     * 0 for reviews, 1 for library entries, 2 for subtitle rail items; only the constructors set
     * it, and it picks the branch in invoke.
     */
    private val variant: Int
    /**
     * The item list for every variant; invoke indexes into it directly, so an out-of-range index
     * throws.
     */
    private val supportedFiltersState: List<*>
    /**
     * The remaining fields are filled differently per constructor; for example, this one holds the
     * focus list for reviews, the requester map for entries and the selected key for subtitle
     * items.
     */
    private val hiddenUnwatchedState: Any?
    private val activeFilters: Any?
    private val itemContext: Any?
    private val onLibrarySource: Any?
    private val onChangeFilters: Any?

    constructor(
        reviews: List<TraktCommentReview>,
        reviewsForFocus: List<TraktCommentReview>,
        focusRequester: FocusRequester,
        itemModifier: Modifier,
        cardShape: RoundedCornerShape,
        onReviewClick: (TraktCommentReview) -> Unit
    ) {
        variant = 0
        supportedFiltersState = reviews
        hiddenUnwatchedState = reviewsForFocus
        activeFilters = focusRequester
        itemContext = itemModifier
        onLibrarySource = cardShape
        onChangeFilters = onReviewClick
    }

    /**
     * Library entry variant; both watched-id states are stored, and invoke picks one at render
     * time by entry type.
     */
    constructor(
        entries: List<LibraryEntry>,
        focusRequesters: Map<String, FocusRequester>,
        focusedKey: MutableState<String?>,
        onEntryClick: (String, String, String) -> Unit,
        watchedSeriesIds: State<Set<String>>,
        watchedMovieIds: State<Set<String>>
    ) {
        variant = 1
        supportedFiltersState = entries
        hiddenUnwatchedState = focusRequesters
        activeFilters = focusedKey
        itemContext = onEntryClick
        onLibrarySource = watchedSeriesIds
        onChangeFilters = watchedMovieIds
    }

    /**
     * Subtitle rail variant; onSelect is stored in onChangeFilters and onFocused in
     * onLibrarySource, which are the fields invoke reads them from.
     */
    constructor(
        selectedKey: String,
        items: List<SubtitleLanguageRailItem>,
        focusRequesters: Map<String, FocusRequester>,
        onSelect: (SubtitleLanguageRailItem) -> Unit,
        onFocused: (SubtitleLanguageRailItem) -> Unit,
        exitFocusRequester: FocusRequester
    ) {
        variant = 2
        supportedFiltersState = items
        hiddenUnwatchedState = selectedKey
        activeFilters = exitFocusRequester
        itemContext = focusRequesters
        onLibrarySource = onFocused
        onChangeFilters = onSelect
    }

    /**
     * Each cast depends on the constructor that set variant; generic type arguments are erased, so
     * only the outer type is checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(index: Int) {
        when (variant) {
            0 -> {
                val onReviewClick = onChangeFilters as (TraktCommentReview) -> Unit
                val review = supportedFiltersState[index] as TraktCommentReview
                // Only the first review of the focus list receives the focus requester
                val firstReview = (hiddenUnwatchedState as List<TraktCommentReview>).firstOrNull()
                // The match is by id, not position: with a focus list of [r7, r2], r7 gets the
                // requester wherever it sits in reviews, and an empty focus list gives it to none.
                val isFocusTarget = firstReview != null && firstReview.id == review.id
                val modifier = (if (isFocusTarget) {
                    Modifier.focusRequester(activeFilters as FocusRequester)
                } else {
                    Modifier
                }).then(itemContext as Modifier)
                // Remembered per review, so the click lambda keeps its identity across
                // recompositions until the callback or the review changes.
                val onClick = remember(onReviewClick, review) { { onReviewClick(review) } }
                TraktReviewCard(review, onLibrarySource as RoundedCornerShape, onClick, modifier)
            }
            1 -> {
                val onEntryClick = itemContext as (String, String, String) -> Unit
                val focusedKey = activeFilters as MutableState<String?>
                val entry = supportedFiltersState[index] as LibraryEntry
                // Type and id together form the key, e.g. "movie:42", so a movie and a series with
                // the same id get separate requesters and focus state.
                val entryKey = "${entry.type}:${entry.id}"
                // "series" and "tv" count as series in any letter case; every other type is
                // checked against the movie watched set.
                val isSeries = entry.type.equals("series", ignoreCase = true) ||
                        entry.type.equals("tv", ignoreCase = true)
                // The poster shape is forced to POSTER, whatever shape the entry's preview
                // carries.
                val preview = entry.toMetaPreview().copy(posterShape = PosterShape.POSTER)
                val watchedIds = if (isSeries) {
                    (onLibrarySource as State<Set<String>>).value
                } else {
                    (onChangeFilters as State<Set<String>>).value
                }
                val isWatched = watchedIds.contains(entry.id)
                // This is null when the map has no requester for the key, and the card then gets
                // none.
                val focusRequester = (hiddenUnwatchedState as Map<String, FocusRequester>)[entryKey]
                // focusedKey is set before the click callback runs, so that callback already sees
                // this entry's key.
                val onClick = remember(focusedKey, entryKey, onEntryClick, entry) {
                    {
                        focusedKey.value = entryKey
                        onEntryClick(entry.id, entry.type, entryKey)
                    }
                }
                // Focus reaching the card also updates focusedKey, so it follows the last entry
                // that was focused or clicked.
                val onFocused = remember(focusedKey, entryKey) { { focusedKey.value = entryKey } }
                PosterCard(
                    item = preview,
                    onClick = onClick,
                    style = PosterCardDefaults.cardStyle,
                    showLabel = true,
                    isWatched = isWatched,
                    focusRequester = focusRequester,
                    onFocused = onFocused
                )
            }
            else -> {
                val onFocusedItem = onLibrarySource as (SubtitleLanguageRailItem) -> Unit
                val onSelectItem = onChangeFilters as (SubtitleLanguageRailItem) -> Unit
                val item = supportedFiltersState[index] as SubtitleLanguageRailItem
                // Selection compares the item's key with the stored selectedKey string, not item
                // identity.
                val isSelected = item.key == hiddenUnwatchedState as String
                val onClick = remember(onSelectItem, item) { { onSelectItem(item) } }
                val focusRequester = (itemContext as Map<String, FocusRequester>)[item.key]
                val onFocused = remember(onFocusedItem, item) { { onFocusedItem(item) } }
                // Every chip gets the same exit requester, together with its own requester from
                // the map, which may be null.
                SubtitleLanguageRailChip(
                    item,
                    isSelected,
                    onClick,
                    focusRequester,
                    activeFilters as FocusRequester,
                    onFocused
                )
            }
        }
    }
}
