/*
 * Holds the whole home screen state as one immutable value: each change builds a new instance,
 * either by Kotlin's copy or, from Java, by the static copy$default in the companion. The
 * @JvmField fields let Java read each value directly without getters. copy$default takes the
 * current state, one argument per field except selectedCatalogKey, and two bit masks. The masks
 * choose, field by field, whether the current value stays or the argument replaces it. Both the
 * constructor and copy$default are positional, so adding, removing or reordering a field shifts
 * every later argument and every later mask bit.
 */
package app.home

import app.settings3.SourceType
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Everything the home screen draws: the catalog rows and continue-watching row, the hero and
 * grid items, the layout preferences (poster card size in dp, labels, focused-poster expansion
 * and trailer), and the library state behind the poster long-press (in Trakt mode a list
 * picker: its title, the per-list selection, whether an action runs and its error).
 * The fields keep their order: Java callers copy the state positionally.
 */
data class HomeUiState(
    @JvmField val catalogs: List<CatalogRow>,
    @JvmField val continueWatchingItems: List<ContinueWatchingItem2>,
    @JvmField val isLoading: Boolean,
    @JvmField val error: String?,
    @JvmField val selectedCatalogKey: String?,
    @JvmField val selectedItemIndex: Int,
    @JvmField val layout: HomeLayout,
    @JvmField val sidebarCollapsed: Boolean,
    @JvmField val modernLandscapePostersEnabled: Boolean,
    @JvmField val heroItems: List<MetaPreview>,
    @JvmField val gridItems: List<GridItem>,
    @JvmField val heroSectionEnabled: Boolean,
    @JvmField val catalogState: HomeRowsState,
    @JvmField val posterLabelsEnabled: Boolean,
    @JvmField val catalogAddonNameEnabled: Boolean,
    @JvmField val catalogTypeSuffixEnabled: Boolean,
    @JvmField val focusedPosterExpandEnabled: Boolean,
    @JvmField val focusedPosterExpandDelaySeconds: Int,
    @JvmField val focusedPosterTrailerEnabled: Boolean,
    @JvmField val focusedPosterTrailerMuted: Boolean,
    @JvmField val focusedPosterTrailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    @JvmField val posterCardWidthDp: Int,
    @JvmField val posterCardHeightDp: Int,
    @JvmField val posterCardCornerRadiusDp: Int,
    @JvmField val librarySourceMode: LibrarySourceMode,
    @JvmField val libraryGroups: List<Any>,
    @JvmField val libraryGroupEntries: Map<String, Any?>,
    @JvmField val sectionExpanded: Map<String, Boolean>,
    @JvmField val libraryIds: Set<String>,
    @JvmField val pendingLibraryIds: Set<String>,
    @JvmField val showLibraryListPicker: Boolean,
    @JvmField val libraryListPickerTitle: String?,
    @JvmField val librarySelection: Map<String, Boolean>,
    @JvmField val libraryActionRunning: Boolean,
    @JvmField val libraryActionError: String?,
    @JvmField val watchedIds: List<String>,
    @JvmField val posterRatingsEnabled: Boolean,
    @JvmField val hideUnreleasedContent: Boolean,
    @JvmField val trailerAutoplayEnabled: Boolean,
    @JvmField val sourceType: SourceType?
) {
    // Java has no named or default arguments, so callers that change only a few fields use
    // copyWithDefaults, which @JvmStatic and @JvmName expose as a static HomeUiState.copy$default
    // on the class itself. For example, to change only isLoading, a caller sets every bit of mask
    // except bit 2 (0xFFFFFFFB, that is -5) and passes mask1 as 0xFF. Every other argument is then
    // ignored and may be any value, including null.
    companion object {
        /**
         * copy with the compiled copy$default's masks: a set bit keeps the current value (bits
         * 0-31 of mask for fields 1-32, bits 0-7 of mask1 for fields 33-40). selectedCatalogKey
         * has no parameter: every caller keeps it.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithDefaults(
            s: HomeUiState, catalogs: List<CatalogRow>?, continueWatchingItems: List<ContinueWatchingItem2>?,
            isLoading: Boolean, error: String?, selectedItemIndex: Int,
            layout: HomeLayout?, sidebarCollapsed: Boolean, modernLandscapePostersEnabled: Boolean,
            heroItems: List<MetaPreview>?, gridItems: List<GridItem>?, heroSectionEnabled: Boolean,
            catalogState: HomeRowsState?, posterLabelsEnabled: Boolean, catalogAddonNameEnabled: Boolean,
            catalogTypeSuffixEnabled: Boolean, focusedPosterExpandEnabled: Boolean,
            focusedPosterExpandDelaySeconds: Int, focusedPosterTrailerEnabled: Boolean,
            focusedPosterTrailerMuted: Boolean,
            focusedPosterTrailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget?, posterCardWidthDp: Int,
            posterCardHeightDp: Int, posterCardCornerRadiusDp: Int, librarySourceMode: LibrarySourceMode?,
            libraryGroups: List<Any>?, libraryGroupEntries: Map<String, Any?>?,
            sectionExpanded: Map<String, Boolean>?, libraryIds: Set<String>?, pendingLibraryIds: Set<String>?,
            showLibraryListPicker: Boolean, libraryListPickerTitle: String?,
            librarySelection: Map<String, Boolean>?, libraryActionRunning: Boolean, libraryActionError: String?,
            watchedIds: List<String>?, posterRatingsEnabled: Boolean, hideUnreleasedContent: Boolean,
            trailerAutoplayEnabled: Boolean, sourceType: SourceType?, mask: Int, mask1: Int
        ): HomeUiState {
            // The infix and binds tighter than !=, so the test reads (mask and (1 shl bit)) != 0.
            // Comparing with zero rather than checking for a positive result matters for bit 31: 1
            // shl 31 is Int.MIN_VALUE, so keeping libraryListPickerTitle gives a negative, nonzero
            // result.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Reads mask1 the same way. Only bits 0-7 are tested, so higher bits of mask1 have no
            // effect, and bit 4 of mask is never tested at all.
            fun keep1(bit: Int) = mask1 and (1 shl bit) != 0
            // Arguments follow the constructor's field order. Where a bit is clear, a non-null
            // field takes its argument through !!, so passing null there throws
            // NullPointerException before any state is built. The nullable fields (error,
            // libraryListPickerTitle, libraryActionError, sourceType) accept null and are cleared
            // by it. selectedCatalogKey is always copied from s, whatever the masks hold.
            return HomeUiState(
                if (keep(0)) s.catalogs else catalogs!!,
                if (keep(1)) s.continueWatchingItems else continueWatchingItems!!,
                if (keep(2)) s.isLoading else isLoading,
                if (keep(3)) s.error else error,
                s.selectedCatalogKey,
                if (keep(5)) s.selectedItemIndex else selectedItemIndex,
                if (keep(6)) s.layout else layout!!,
                if (keep(7)) s.sidebarCollapsed else sidebarCollapsed,
                if (keep(8)) s.modernLandscapePostersEnabled else modernLandscapePostersEnabled,
                if (keep(9)) s.heroItems else heroItems!!,
                if (keep(10)) s.gridItems else gridItems!!,
                if (keep(11)) s.heroSectionEnabled else heroSectionEnabled,
                if (keep(12)) s.catalogState else catalogState!!,
                if (keep(13)) s.posterLabelsEnabled else posterLabelsEnabled,
                if (keep(14)) s.catalogAddonNameEnabled else catalogAddonNameEnabled,
                if (keep(15)) s.catalogTypeSuffixEnabled else catalogTypeSuffixEnabled,
                if (keep(16)) s.focusedPosterExpandEnabled else focusedPosterExpandEnabled,
                if (keep(17)) s.focusedPosterExpandDelaySeconds else focusedPosterExpandDelaySeconds,
                if (keep(18)) s.focusedPosterTrailerEnabled else focusedPosterTrailerEnabled,
                if (keep(19)) s.focusedPosterTrailerMuted else focusedPosterTrailerMuted,
                if (keep(20)) s.focusedPosterTrailerPlaybackTarget else focusedPosterTrailerPlaybackTarget!!,
                if (keep(21)) s.posterCardWidthDp else posterCardWidthDp,
                if (keep(22)) s.posterCardHeightDp else posterCardHeightDp,
                if (keep(23)) s.posterCardCornerRadiusDp else posterCardCornerRadiusDp,
                if (keep(24)) s.librarySourceMode else librarySourceMode!!,
                if (keep(25)) s.libraryGroups else libraryGroups!!,
                if (keep(26)) s.libraryGroupEntries else libraryGroupEntries!!,
                if (keep(27)) s.sectionExpanded else sectionExpanded!!,
                if (keep(28)) s.libraryIds else libraryIds!!,
                if (keep(29)) s.pendingLibraryIds else pendingLibraryIds!!,
                if (keep(30)) s.showLibraryListPicker else showLibraryListPicker,
                if (keep(31)) s.libraryListPickerTitle else libraryListPickerTitle,
                if (keep1(0)) s.librarySelection else librarySelection!!,
                if (keep1(1)) s.libraryActionRunning else libraryActionRunning,
                if (keep1(2)) s.libraryActionError else libraryActionError,
                if (keep1(3)) s.watchedIds else watchedIds!!,
                if (keep1(4)) s.posterRatingsEnabled else posterRatingsEnabled,
                if (keep1(5)) s.hideUnreleasedContent else hideUnreleasedContent,
                if (keep1(6)) s.trailerAutoplayEnabled else trailerAutoplayEnabled,
                if (keep1(7)) s.sourceType else sourceType
            )
        }
    }
}
