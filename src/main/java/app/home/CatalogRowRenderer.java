/*
 * Renders one catalog row of a lazy list for a given item index. The list calls it with its item
 * scope, the index, a Composer and change flags. It looks up the CatalogRow and builds a key from
 * the row's addon, type and catalog ids. That key fetches or creates the row's LazyListState and
 * FocusRequester in two shared maps, so scroll position and focus target outlive recompositions.
 * It then picks which poster takes focus first, remembers three callback wrappers, and hands them
 * with HomeUiState's poster settings to CatalogRowSection.
 */
package app.home;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.content.CatalogRowSectionKt;
import app.ui.content.FocusKeyLambda;
import app.ui.content.PosterCardStyle;
import com.sysalin.tv.domain.model.CatalogRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

public final class CatalogRowRenderer implements Function4 {
    /**
     * Captured values read on every call. rows is indexed directly by the list index, so List.get
     * throws if the list declares more items than rows holds.
     */
    public final List rows;
    public final PosterCardStyle actions;
    public final HomeScreenFocusState rowState;
    public final HomeUiState state;
    public final Map posterMap;
    public final Map backdropMap;
    public final Function3 onRowSelect;
    public final Function1 onPosterClick;
    public final Function1 onPosterLongClick;
    public final Function3 onItemFocus;
    public final Function1 onFocusChange;
    public final Function2 onKeyAction;
    /**
     * While its value is true, focusedState lets the saved item index be handed to the matching
     * row. It is also passed into the focus-key wrapper.
     */
    public final MutableState focusedState;
    public final RowNavigator navigator;
    public final boolean autoFocus;
    public final boolean isCompact;
    /**
     * scrollStates and animationStates are shared across calls and keyed by rowKey. The renderer
     * only adds to them: one LazyListState and one FocusRequester per distinct key.
     */
    public final Map scrollStates;
    public final Map animationStates;

    public CatalogRowRenderer(List rows, HomeScreenFocusState rowState, boolean autoFocus, boolean isCompact,
            HomeUiState state, Map scrollStates, Map animationStates, Function3 onItemFocus, Function3 onRowSelect,
            PosterCardStyle actions, Map posterMap, Map backdropMap, Function1 onPosterClick, Function1 onPosterLongClick,
            Function1 onFocusChange, Function2 onKeyAction, RowNavigator navigator, MutableState focusedState) {
        this.rows = rows;
        this.rowState = rowState;
        this.autoFocus = autoFocus;
        this.isCompact = isCompact;
        this.state = state;
        this.scrollStates = scrollStates;
        this.animationStates = animationStates;
        this.onItemFocus = onItemFocus;
        this.onRowSelect = onRowSelect;
        this.actions = actions;
        this.posterMap = posterMap;
        this.backdropMap = backdropMap;
        this.onPosterClick = onPosterClick;
        this.onPosterLongClick = onPosterLongClick;
        this.onFocusChange = onFocusChange;
        this.onKeyAction = onKeyAction;
        this.navigator = navigator;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // The low bits of changed carry what the caller already knows about each argument. When
        // the scope's pair (mask 6) is zero, the composer is asked, and 4 (changed) or 2 (same) is
        // recorded. The index pair (mask 0x30) is filled the same way with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        // The body can be skipped only when dirty & 0x93 equals 146, that is bits 2, 16 and 128
        // set and bit 1 clear. With changed 128 and scope and index unchanged, dirty is 146, so
        // needsRender is false. With changed 0, dirty is 18, so needsRender is true.
        boolean needsRender = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(needsRender, forceFlag)) {
            CatalogRow row = (CatalogRow) this.rows.get(index);
            // This replace group must be closed by endReplaceGroup on the same path. The skip
            // branch calls skipToGroupEnd instead.
            composerImpl.startReplaceGroup(-517930288);
            // For example, addon id x, type movie and catalog top give x_movie_top. Rows sharing
            // all three ids share one scroll state and one focus requester.
            String rowKey = row.getAddonId() + "_" + row.getApiType() + "_" + row.getCatalogId();
            MutableState focusedState = this.focusedState;
            boolean focusEnabled = (Boolean) focusedState.getValue();
            HomeScreenFocusState rowState = this.rowState;
            // Focus is restored only for the row whose index equals the saved focusedRowIndex, and
            // only while focusedState is true.
            boolean restoreFocus = focusEnabled && index == rowState.focusedRowIndex;
            HomeUiState state = this.state;
            // Without a restore, row 0 starts focus at item 0 when autoFocus is on, the layout is
            // not compact and there are no hero items. Every other row gets -1.
            boolean focusFirstRow = this.autoFocus && !this.isCompact && state.heroItems.isEmpty() && index == 0;
            // For example, focusedState true, focusedRowIndex 3 and focusedItemIndex 5 give row 3
            // an initial index of 5. Rows 1 and 2 get -1.
            int initialFocusIndex = restoreFocus ? rowState.focusedItemIndex : focusFirstRow ? 0 : -1;
            Map scrollStates = this.scrollStates;
            Object storedListState = scrollStates.get(rowKey);
            // A LazyListState is built once per key, starting at the saved rowScrollIndexes entry
            // (or 0) with offset 0. It is stored so later recompositions reuse the same object and
            // keep its live scroll position instead of resetting.
            if (storedListState == null) {
                Integer savedIndex;
                storedListState = new LazyListState(
                        (savedIndex = (Integer) rowState.rowScrollIndexes.get(rowKey)) != null ? savedIndex.intValue() : 0,
                        0);
                scrollStates.put(rowKey, storedListState);
            }
            LazyListState listState = (LazyListState) storedListState;
            Map animationStates = this.animationStates;
            Object storedRequester = animationStates.get(rowKey);
            // The row's FocusRequester is cached the same way, so the requester passed down stays
            // the same object across recompositions.
            if (storedRequester == null) {
                storedRequester = new FocusRequester();
                animationStates.put(rowKey, storedRequester);
            }
            FocusRequester focusRequester = (FocusRequester) storedRequester;
            boolean posterLabelsEnabled = state.posterLabelsEnabled;
            boolean catalogAddonNameEnabled = state.catalogAddonNameEnabled;
            boolean catalogTypeSuffixEnabled = state.catalogTypeSuffixEnabled;
            boolean focusedPosterExpandEnabled = state.focusedPosterExpandEnabled;
            int posterCardWidthDp = state.posterCardWidthDp;
            boolean posterRatingsEnabled = state.posterRatingsEnabled;
            boolean focusedPosterTrailerEnabled = state.focusedPosterTrailerEnabled;
            Function3 itemFocus = this.onItemFocus;
            // The three remembered wrappers below read consecutive remembered slots, so their
            // order must stay fixed and none may become conditional. This one is rebuilt only when
            // onItemFocus changes or its slot is still empty.
            boolean itemFocusChanged = composerImpl.changed(itemFocus);
            Object rememberedItemFocus = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (itemFocusChanged || rememberedItemFocus == empty) {
                rememberedItemFocus = new AddonCatalogForwarder(0, itemFocus);
                composerImpl.updateRememberedValue(rememberedItemFocus);
            }
            Function3 onItemFocused = (Function3) rememberedItemFocus;
            Function3 rowSelect = this.onRowSelect;
            // Non-short-circuit | makes both changed checks run and record their values every
            // time. The wrapper is rebuilt when either the callback or the row object changes.
            boolean rowSelectChanged = composerImpl.changed(rowSelect) | composerImpl.changed(row);
            Object rememberedRowSelect = composerImpl.rememberedValue();
            if (rowSelectChanged || rememberedRowSelect == empty) {
                rememberedRowSelect = new CatalogRowAction(rowSelect, row, 0);
                composerImpl.updateRememberedValue(rememberedRowSelect);
            }
            Function0 onRowSelected = (Function0) rememberedRowSelect;
            RowNavigator rowNavigator = this.navigator;
            // If the bits already say the index changed ((dirty & 0x30) == 32), no further check
            // is made. If they hold no status (0 ^ 0x30 = 48 > 32), the composer is asked. If they
            // say unchanged (16 ^ 0x30 = 32), the index counts as the same.
            boolean navigatorChanged = composerImpl.changedInstance(rowNavigator)
                    | ((dirty & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (dirty & 0x30) == 32);
            Object rememberedFocusKey = composerImpl.rememberedValue();
            if (navigatorChanged || rememberedFocusKey == empty) {
                rememberedFocusKey = new FocusKeyLambda(rowNavigator, index, focusedState, 2);
                composerImpl.updateRememberedValue(rememberedFocusKey);
            }
            Function1 onFocusKey = (Function1) rememberedFocusKey;
            // Passes the cached listState and focusRequester together with the three remembered
            // wrappers. The literal null, true and trailing integers are the same on every call.
            CatalogRowSectionKt.CatalogRowSection(row, onItemFocused, onRowSelected, this.actions, posterLabelsEnabled,
                    catalogAddonNameEnabled, catalogTypeSuffixEnabled, focusedPosterExpandEnabled, posterCardWidthDp,
                    posterRatingsEnabled, focusedPosterTrailerEnabled, this.posterMap, this.backdropMap,
                    this.onPosterClick, this.onPosterLongClick, this.onFocusChange, this.onKeyAction, null, true,
                    initialFocusIndex, onFocusKey, focusRequester, listState, composerImpl, 0, 0, 9043968);
            composerImpl.endReplaceGroup();
        } else {
            // Skipping leaves this index's earlier output in place; Unit is still returned.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
