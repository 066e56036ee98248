/*
 * Decides when to ask for more items in a row, from each emitted pair of last visible index and
 * total count. For each row key it remembers the total at which it last made a request. So onSave
 * fires at most once per total while the view stays near the end, and the record is dropped once
 * the view moves away.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

public final class VisibleRangeCollector implements FlowCollector {
    public final String profileId;
    public final String category;
    public final String section;
    public final Function3 onSave;
    public final MutableState currentState;
    public final Map savedIndexes;

    public VisibleRangeCollector(MutableState currentState, Map savedIndexes, Function3 onSave, String profileId,
            String category, String section) {
        this.currentState = currentState;
        this.savedIndexes = savedIndexes;
        this.onSave = onSave;
        this.profileId = profileId;
        this.category = category;
        this.section = section;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair range = (Pair) value;
        int lastVisibleIndex = ((Number) range.getFirst()).intValue();
        int totalCount = ((Number) range.getSecond()).intValue();
        Unit unit = Unit.INSTANCE;
        // A total of 0 or less does nothing.
        if (totalCount > 0) {
            HeroCarouselRow row = (HeroCarouselRow) this.currentState.getValue();
            Map savedIndexes = this.savedIndexes;
            // Only request more items once focus is near the end of the row
            if (lastVisibleIndex < totalCount - 4) {
                // Being more than four items from the end forgets the row's last request, so a
                // later return can request again. For example, with total 20, any index below 16
                // clears the entry.
                savedIndexes.remove(row.key);
                return unit;
            }
            Integer requestedCount = (Integer) savedIndexes.get(row.key);
            // A request goes out only while the row reports more items, is not loading, and has
            // had none at this exact total. With total 20, index 17 requests once. Index 19 with
            // total still 20 is skipped. Total 40 after loading allows a new request.
            if (row.hasMore && !row.isLoading && (requestedCount == null || requestedCount.intValue() != totalCount)) {
                // The total is recorded before onSave is called, which marks this total as
                // handled.
                savedIndexes.put(row.key, new Integer(totalCount));
                String category = this.category;
                String section = this.section;
                this.onSave.invoke(this.profileId, category, section);
            }
        }
        return unit;
    }
}
