/*
 * Zero-argument callback whose behavior depends on kind. Kinds 0 and 1 invoke a boolean callback
 * with the negation of current: kind 0 only when condition is false, kind 1 only when it is true.
 * Kind 2 tests whether a lazy list has scrolled close to its end. The first constructor takes the
 * kind from its caller; the second always builds kind 2 around a LazyListState.
 */
package app.plugin;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final boolean condition;
    public final boolean current;
    public final Object target;

    public ConditionalAction(int i, Function1 function1, boolean z, boolean z2) {
        this.kind = i;
        this.condition = z;
        this.target = function1;
        this.current = z2;
    }

    public ConditionalAction(LazyListState listState, boolean z, boolean z2) {
        this.kind = 2;
        this.target = listState;
        this.condition = z;
        this.current = z2;
    }

    @Override
    public final Object invoke() {
        int index;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                // Kind 0 acts only when condition is false; kind 1 below acts only when it is
                // true.
                if (!this.condition) {
                    function1.invoke(Boolean.valueOf(!this.current));
                }
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = (Function1) this.target;
                if (this.condition) {
                    function12.invoke(Boolean.valueOf(!this.current));
                }
                return Unit.INSTANCE;
            default:
                LazyListState listState = (LazyListState) this.target;
                LazyListItemInfo item = (LazyListItemInfo) CollectionsKt.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
                if (item != null) {
                    index = item.getIndex();
                } else {
                    // No visible items yields -1.
                    index = -1;
                }
                int count = listState.getLayoutInfo().getTotalItemsCount();
                // True once the item index comes within three of the item count
                if (!this.condition || this.current || count <= 0 || index < count - 3) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
