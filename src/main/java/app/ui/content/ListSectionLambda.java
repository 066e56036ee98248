/*
 * Captures eleven arguments of ContentComposables.PreviewList and replays them when invoked as a
 * Function2 of a d1.p_2 and an int. Both variant branches make the identical call and pass the
 * result of d1.w_2.J(12582913) as the final argument. The int argument is only cast to Integer.
 */
package app.ui.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final int variant;
    public final List items;
    public final ua.k onItemClick;
    public final ua.k onItemLongClick;
    public final ua.k onFocus;
    public final ua.k onBack;
    public final boolean expanded;
    public final ua.k trailing;
    public final r1.r_2 modifier;
    public final float spacing;
    public final int columns;
    public final boolean scrollable;

    /**
     * onItemClick, onItemLongClick, onFocus, onBack and trailing all share the type ua.k, so
     * passing them in the wrong order still compiles. The constructor and invoke must keep the
     * order that PreviewList expects.
     */
    public ListSectionLambda(List items, ua.k onItemClick, ua.k onItemLongClick, ua.k onFocus, ua.k onBack, boolean expanded, ua.k trailing, r1.r_2 modifier, float spacing, int columns, boolean scrollable, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onFocus = onFocus;
        this.onBack = onBack;
        this.expanded = expanded;
        this.trailing = trailing;
        this.modifier = modifier;
        this.spacing = spacing;
        this.columns = columns;
        this.scrollable = scrollable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 c = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                ContentComposables.PreviewList(this.items, this.onItemClick, this.onItemLongClick, this.onFocus, this.onBack, this.expanded, this.trailing, this.modifier, this.spacing, this.columns, this.scrollable, c, d1.w_2.J(12582913));
                break;
            default:
                d1.p_2 c1 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                ContentComposables.PreviewList(this.items, this.onItemClick, this.onItemLongClick, this.onFocus, this.onBack, this.expanded, this.trailing, this.modifier, this.spacing, this.columns, this.scrollable, c1, d1.w_2.J(12582913));
                break;
        }
        return Unit.INSTANCE;
    }
}
