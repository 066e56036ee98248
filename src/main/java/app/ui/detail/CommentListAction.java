package app.ui.detail;

import java.util.List;

public final class CommentListAction implements ua.n_2 {
    public final int classId;
    public final PeopleTab tab;
    public final List items;
    public final w1.y_2 focusRequester;
    public final w1.y_2 otherFocusRequester;
    public final ua.k onSelect;

    /**
     * The int argument before classId is not stored. Both classId values make the identical
     * CommentList call.
     */
    public CommentListAction(PeopleTab peopleTab, List list, w1.y_2 focusRequester, w1.y_2 otherFocusRequester, ua.k function1, int i, int i2) {
        this.classId = i2;
        this.tab = peopleTab;
        this.items = list;
        this.focusRequester = focusRequester;
        this.otherFocusRequester = otherFocusRequester;
        this.onSelect = function1;
    }

    /**
     * The incoming Integer is read and discarded. Every call instead passes the fixed value 3073
     * through d1.w_2.J.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.CommentList(this.tab, this.items, this.focusRequester, this.otherFocusRequester, this.onSelect, composer, d1.w_2.J(3073));
                return ea.f0_2.a;
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.CommentList(this.tab, this.items, this.focusRequester, this.otherFocusRequester, this.onSelect, composer2, d1.w_2.J(3073));
                return ea.f0_2.a;
        }
    }
}
