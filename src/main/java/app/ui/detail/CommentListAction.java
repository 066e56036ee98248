/*
 * Adapts a stored set of arguments into a two-argument Function2 that receives a Composer and an
 * Integer and renders CommentOverlayEvent.CommentList again with the captured tab, item list, two
 * focus requesters and selection callback. Both switch branches make the same call, so classId
 * only decides which identical path runs.
 */
package app.ui.detail;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentListAction implements Function2 {
    public final int classId;
    public final PeopleTab tab;
    public final List items;
    /**
     * Forwarded to CommentList after focusRequester; the two requesters must stay in this order.
     */
    public final FocusRequester focusRequester;
    public final FocusRequester otherFocusRequester;
    public final Function1 onSelect;

    public CommentListAction(PeopleTab peopleTab, List list, FocusRequester focusRequester, FocusRequester otherFocusRequester, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.tab = peopleTab;
        this.items = list;
        this.focusRequester = focusRequester;
        this.otherFocusRequester = otherFocusRequester;
        this.onSelect = function1;
    }

    /**
     * The incoming Integer is read and discarded. Every call instead passes the fixed value 3073
     * through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The first argument must be a Composer and the second an Integer; any other type
                // fails the cast with ClassCastException before CommentList is reached.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.CommentList(this.tab, this.items, this.focusRequester, this.otherFocusRequester, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.CommentList(this.tab, this.items, this.focusRequester, this.otherFocusRequester, this.onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
