package app.ui.content;

import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of MetaPreviewCard, so the card can be emitted again with whatever composer
 * arrives as the first argument.
 */
public final class MetaPreviewSectionLambda implements Function2 {
    public final MetaPreview metaPreview;
    public final ua.a_2 onClick;
    public final r1.r_2 state;
    public final PosterCardStyle colors;
    public final boolean enabled;
    public final boolean focused;
    public final boolean selected;
    public final w1.y_2 leftFocus;
    public final w1.y_2 rightFocus;
    public final ua.a_2 onLongClick;
    public final ua.a_2 onSeeAll;
    public final int rowCount;
    public final int columnCount;

    public MetaPreviewSectionLambda(MetaPreview metaPreview, ua.a_2 onClick, r1.r_2 state, PosterCardStyle colors, boolean enabled, boolean focused, boolean selected, w1.y_2 leftFocus, w1.y_2 rightFocus, ua.a_2 onLongClick, ua.a_2 onSeeAll, int rowCount, int columnCount) {
        this.metaPreview = metaPreview;
        this.onClick = onClick;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.focused = focused;
        this.selected = selected;
        this.leftFocus = leftFocus;
        this.rightFocus = rightFocus;
        this.onLongClick = onLongClick;
        this.onSeeAll = onSeeAll;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 c = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        // rowCount is OR-ed with 1, so bit 0 always reaches J; for example, 4 becomes 5.
        // columnCount is passed unchanged as the last argument.
        ContentComposables.MetaPreviewCard(this.metaPreview, this.onClick, this.state, this.colors, this.enabled, this.focused, this.selected, this.leftFocus, this.rightFocus, this.onLongClick, this.onSeeAll, c, d1.w_2.J(this.rowCount | 1), this.columnCount);
        return Unit.INSTANCE;
    }
}
