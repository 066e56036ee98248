/*
 * Reconciles home-screen selection and focus state with the current carousel rows, then settles
 * which row and item are active. It prunes per-row and per-item maps to keys that still exist,
 * clears a focused selection whose item has gone, and seeds index 0 for new non-empty rows. While
 * focus is not yet restored and saved focus exists, it restores that row and item and marks
 * restoration done. Otherwise it re-applies the remembered page key. Both paths write the shared
 * PageKey, the active row and index state, the selected-index map and the hero preview, and either
 * may bump focusRequestCount to ask for a focus move.
 */
package app.home;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map selectedIndexByRow;
    public final Set rowKeys;
    public final Map itemStatesByRow;
    public final Map rowStates;
    public final Map rowCaches;
    public final List rows;
    public final Set itemIds;
    public final HomeScreenFocusState focusState;
    public final HomeUiState uiState;
    public final Map rowKeysByIndex;
    public final Map rowsByKey;
    public final PageKey pageKey;
    public final Map itemKeysByRow;
    public final MutableState focusedSelection;
    public final MutableState focusedSelectionDetail;
    public final MutableState focusRestored;
    public final MutableState activeRowKey;
    public final MutableIntState activeItemIndex;
    public final MutableState focusedHeroPreview;
    public final MutableState targetRowKey;
    public final MutableState targetItemIndex;
    public final MutableIntState focusRequestCount;

    public HomeSelectionUpdater(Map map, Set set, Map map2, Map map3, Map map4, List list, Set set2, HomeScreenFocusState homeScreenFocusState, HomeUiState homeUiState, Map map5, Map map6, PageKey pageKey, Map map7, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableIntState intState, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableIntState intState2, Continuation continuation) {
        super(2, continuation);
        this.selectedIndexByRow = map;
        this.rowKeys = set;
        this.itemStatesByRow = map2;
        this.rowStates = map3;
        this.rowCaches = map4;
        this.rows = list;
        this.itemIds = set2;
        this.focusState = homeScreenFocusState;
        this.uiState = homeUiState;
        this.rowKeysByIndex = map5;
        this.rowsByKey = map6;
        this.pageKey = pageKey;
        this.itemKeysByRow = map7;
        this.focusedSelection = mutableState;
        this.focusedSelectionDetail = mutableState2;
        this.focusRestored = mutableState3;
        this.activeRowKey = mutableState4;
        this.activeItemIndex = intState;
        this.focusedHeroPreview = mutableState5;
        this.targetRowKey = mutableState6;
        this.targetItemIndex = mutableState7;
        this.focusRequestCount = intState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeSelectionUpdater(this.selectedIndexByRow, this.rowKeys, this.itemStatesByRow, this.rowStates, this.rowCaches, this.rows, this.itemIds, this.focusState, this.uiState, this.rowKeysByIndex, this.rowsByKey, this.pageKey, this.itemKeysByRow, this.focusedSelection, this.focusedSelectionDetail, this.focusRestored, this.activeRowKey, this.activeItemIndex, this.focusedHeroPreview, this.targetRowKey, this.targetItemIndex, this.focusRequestCount, continuation);
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation and runs its body at once; the body
        // calls nothing that suspends, so it completes within this call.
        return ((HomeSelectionUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map map = this.selectedIndexByRow;
        Set keySet = map.keySet();
        Collection keys = (Collection) this.rowKeys;
        // Rows missing from rowKeys lose their selected index, item states, row state and cache
        // here, so stale entries cannot be restored later.
        keySet.retainAll(keys);
        Map itemStates = this.itemStatesByRow;
        itemStates.keySet().retainAll(keys);
        this.rowStates.keySet().retainAll(keys);
        this.rowCaches.keySet().retainAll(keys);
        List list = this.rows;
        // Drop item entries that no longer belong to their row
        for (HeroCarouselRow heroCarouselRow : (List<HeroCarouselRow>) list) {
            // A row with no item-state map is skipped. Otherwise its items are cut to the keys
            // listed for the row, and a row absent from itemKeysByRow falls back to the empty set,
            // which removes all its item entries.
            Map map2 = (Map) itemStates.get(heroCarouselRow.key);
            if (map2 == null) {
                continue;
            }
            String str = heroCarouselRow.key;
            Set set = (Set) this.itemKeysByRow.get(str);
            if (set == null) {
                set = EmptySet.INSTANCE;
            }
            map2.keySet().retainAll((Collection) set);
        }
        Iterable iterable = (Iterable) this.itemIds;
        MutableState mutableState = this.focusedSelection;
        FocusedCatalogSelection focusedCatalogSelection = (FocusedCatalogSelection) mutableState.getValue();
        // A null selection also takes this path unless itemIds contains null, so the detail is
        // cleared together with the selection whenever the focused item id is not a current item.
        if (!CollectionsKt.contains(iterable, focusedCatalogSelection != null ? focusedCatalogSelection.getPayload().getItemId() : null)) {
            mutableState.setValue(null);
            this.focusedSelectionDetail.setValue(null);
        }
        for (HeroCarouselRow heroCarouselRow2 : (List<HeroCarouselRow>) list) {
            Collection items = heroCarouselRow2.items;
            String str2 = heroCarouselRow2.key;
            // New non-empty rows start at index 0; existing indexes are kept and empty rows get no
            // entry.
            if (!items.isEmpty() && !map.containsKey(str2)) {
                map.put(str2, new Integer(0));
            }
        }
        MutableState mutableState2 = this.focusRestored;
        boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
        Unit unit = Unit.INSTANCE;
        HomeScreenFocusState homeScreenFocusState = this.focusState;
        PageKey pageKey = this.pageKey;
        // Saved focus is applied only while focusRestored is false; once it is set to true, later
        // runs go straight to the page-key path below.
        if (!booleanValue) {
            boolean hasSavedFocus = homeScreenFocusState.hasSavedFocus;
            int i = homeScreenFocusState.focusedRowIndex;
            if (hasSavedFocus) {
                // Restore the saved focus once
                String savedKey;
                // A row index of -1 maps to the continue_watching key only when catalogs is
                // non-empty; any other negative index yields no key.
                if (i == -1 && !this.uiState.catalogs.isEmpty()) {
                    savedKey = "continue_watching";
                } else if (i >= 0) {
                    savedKey = (String) this.rowKeysByIndex.get(new Integer(i));
                } else {
                    savedKey = null;
                }
                HeroCarouselRow heroCarouselRow3;
                // An unknown key or a key with no row falls back to the first row. first throws
                // NoSuchElementException on an empty list, so rows must hold at least one entry
                // here.
                if (savedKey == null || (heroCarouselRow3 = (HeroCarouselRow) this.rowsByKey.get(savedKey)) == null) {
                    heroCarouselRow3 = (HeroCarouselRow) CollectionsKt.first(list);
                }
                // The saved item index is clamped into the row. With focusedItemIndex 7 and five
                // items it becomes 4, a negative index becomes 0, and an empty row gives 0.
                int i2 = homeScreenFocusState.focusedItemIndex;
                if (i2 < 0) {
                    i2 = 0;
                }
                List list2 = heroCarouselRow3.items;
                String str3 = heroCarouselRow3.key;
                int i3 = list2.size() - 1;
                if (i3 < 0) {
                    i3 = 0;
                }
                if (i2 > i3) {
                    i2 = i3;
                }
                pageKey.key = str3;
                pageKey.count = i2;
                this.activeRowKey.setValue(str3);
                this.activeItemIndex.setIntValue(i2);
                map.put(str3, new Integer(i2));
                // The hero preview comes from the clamped item, else from the row's first item,
                // else null for an empty row.
                ModernCarouselItem modernCarouselItem = (ModernCarouselItem) CollectionsKt.getOrNull(list2, i2);
                HeroPreview heroPreview;
                if (modernCarouselItem != null) {
                    heroPreview = modernCarouselItem.heroPreview;
                } else {
                    ModernCarouselItem modernCarouselItem2 = (ModernCarouselItem) CollectionsKt.firstOrNull(list2);
                    heroPreview = modernCarouselItem2 != null ? modernCarouselItem2.heroPreview : null;
                }
                this.focusedHeroPreview.setValue(heroPreview);
                this.targetRowKey.setValue(str3);
                this.targetItemIndex.setValue(new Integer(i2));
                // The counter is incremented on every request, so its value changes each time even
                // if the target row and index repeat.
                this.focusRequestCount.setIntValue(this.focusRequestCount.getIntValue() + 1);
                // Marking restoration done makes every later run use the page-key path.
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            }
        }
        // Without a page key, or when its row has vanished from rowsByKey, the first row is used;
        // this path also needs a non-empty rows list.
        String str5 = pageKey.key;
        boolean z = str5 != null;
        HeroCarouselRow heroCarouselRow5;
        if (str5 != null) {
            heroCarouselRow5 = (HeroCarouselRow) this.rowsByKey.get(str5);
        } else {
            heroCarouselRow5 = null;
        }
        HeroCarouselRow heroCarouselRow7;
        if (heroCarouselRow5 == null) {
            heroCarouselRow7 = (HeroCarouselRow) CollectionsKt.first(list);
        } else {
            heroCarouselRow7 = heroCarouselRow5;
        }
        String str6 = heroCarouselRow7.key;
        List list4 = heroCarouselRow7.items;
        // The remembered index is coerced into 0..lastIndex, with lastIndex floored at 0. For
        // example, index 9 in a row of three items becomes 2, and a row with no entry gets 0.
        Integer num = (Integer) map.get(str6);
        int n;
        if (num != null) {
            int intValue = num.intValue();
            int lastIndex = list4.size() - 1;
            n = RangesKt.coerceIn(intValue, 0, lastIndex < 0 ? 0 : lastIndex);
        } else {
            n = 0;
        }
        pageKey.key = str6;
        pageKey.count = n;
        this.activeRowKey.setValue(str6);
        this.activeItemIndex.setIntValue(n);
        map.put(str6, new Integer(n));
        ModernCarouselItem modernCarouselItem5 = (ModernCarouselItem) CollectionsKt.getOrNull(list4, n);
        HeroPreview heroPreview3;
        if (modernCarouselItem5 != null) {
            heroPreview3 = modernCarouselItem5.heroPreview;
        } else {
            ModernCarouselItem modernCarouselItem6 = (ModernCarouselItem) CollectionsKt.firstOrNull(list4);
            heroPreview3 = modernCarouselItem6 != null ? modernCarouselItem6.heroPreview : null;
        }
        this.focusedHeroPreview.setValue(heroPreview3);
        // A focus move is requested only when there is no saved focus and the remembered row key
        // was null or no longer named a row. When the page key still resolves, the active state is
        // updated without moving focus.
        if (!homeScreenFocusState.hasSavedFocus && (!z || heroCarouselRow5 == null)) {
            this.targetRowKey.setValue(str6);
            this.targetItemIndex.setValue(new Integer(n));
            this.focusRequestCount.setIntValue(this.focusRequestCount.getIntValue() + 1);
        }
        return unit;
    }
}
