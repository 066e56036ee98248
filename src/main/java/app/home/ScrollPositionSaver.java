/*
 * On disposal, gathers two values from the row list's LazyListState, the current row's focused
 * item index, a scroll offset, and a saved index for each focused row. It passes all five in one
 * call to onDispose.
 */
package app.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScrollPositionSaver implements DisposableEffectResult {
    public final Function5 onDispose;
    public final MutableState currentState;
    public final MutableState itemsState;
    public final Map indexMap;
    public final MutableState layoutState;
    public final MutableState scrollOffsetState;

    public ScrollPositionSaver(Function5 onDispose, MutableState currentState, MutableState itemsState, Map indexMap,
            MutableState layoutState, MutableState scrollOffsetState) {
        this.onDispose = onDispose;
        this.currentState = currentState;
        this.itemsState = itemsState;
        this.indexMap = indexMap;
        this.layoutState = layoutState;
        this.scrollOffsetState = scrollOffsetState;
    }

    @Override
    public final void dispose() {
        HeroCarouselRow current = (HeroCarouselRow) this.currentState.getValue();
        // With no current row, the focused index falls back to 0.
        int focusedIndex = current != null ? current.focusedItemIndex : 0;
        Iterable rows = (List) this.itemsState.getValue();
        ArrayList focusedRows = new ArrayList<>();
        // Only rows with focusedItemIndex 0 or above are kept; rows with any negative value get no
        // entry.
        for (Object row : rows) {
            if (((HeroCarouselRow) row).focusedItemIndex >= 0) {
                focusedRows.add(row);
            }
        }
        int capacity = fa.e0_2.m0(fa.r_2.t0(focusedRows, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // The map starts with room for at least 16 entries, and LinkedHashMap keeps the rows'
        // order. A key missing from indexMap is saved as 0, and a repeated key keeps the value
        // written last.
        Map savedIndexes = new LinkedHashMap<>(initialCapacity);
        for (HeroCarouselRow row : (ArrayList<HeroCarouselRow>) focusedRows) {
            String key = row.key;
            Integer index = (Integer) this.indexMap.get(key);
            savedIndexes.put(key, index != null ? index.intValue() : 0);
        }
        State layout = this.layoutState;
        // Both values come from the LazyListState in layoutState as it stands at dispose time.
        Integer firstVisibleIndex = ((LazyListState) layout.getValue()).e.b.g();
        Integer firstVisibleOffset = ((LazyListState) layout.getValue()).e.c.g();
        Integer currentIndex = focusedIndex;
        Integer scrollOffset = ((Number) this.scrollOffsetState.getValue()).intValue();
        // The argument order is fixed: the two LazyListState values, the focused index, the scroll
        // offset, then the saved map.
        this.onDispose.invoke(firstVisibleIndex, firstVisibleOffset, currentIndex, scrollOffset, savedIndexes);
    }
}
