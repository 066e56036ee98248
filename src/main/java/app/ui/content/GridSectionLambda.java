package app.ui.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both variants make the same PreviewGrid call with the same captured values, so variant only
 * chooses between identical branches.
 */
public final class GridSectionLambda implements Function2 {
    public final int variant;
    public final List items;
    public final ua.k onItemClick;
    public final ua.k onItemLongClick;
    public final w1.y_2 focusState;
    public final float spacing;
    public final r1.r_2 modifier;
    public final int flags;
    public final int extra;

    public GridSectionLambda(List items, ua.k onItemClick, ua.k onItemLongClick, w1.y_2 focusState, float spacing, r1.r_2 modifier, int flags, int extra, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.focusState = focusState;
        this.spacing = spacing;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    d1.p_2 composer = (d1.p_2) o;
                    ((Integer) o1).getClass();
                    // flags gets bit 0 forced on, while extra is passed unchanged as the last
                    // argument.
                    int changed = d1.w_2.J(flags | 1);
                    PreviewSections.PreviewGrid(items, this.onItemClick, onItemLongClick, focusState, spacing, modifier, composer, changed, this.extra);
                    break;
                }
            default:
                {
                    d1.p_2 composer = (d1.p_2) o;
                    ((Integer) o1).getClass();
                    int changed = d1.w_2.J(flags | 1);
                    PreviewSections.PreviewGrid(items, this.onItemClick, onItemLongClick, focusState, spacing, modifier, composer, changed, this.extra);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
