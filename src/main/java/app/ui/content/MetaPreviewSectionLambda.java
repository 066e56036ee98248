/*
 * Holds every argument of ContentComposables.MetaPreviewCard so one card can be rendered later as
 * a Function2 of a composer and an int. invoke casts the first argument to Composer, checks that
 * the second is an Integer, and passes eleven stored values plus two ints through in constructor
 * order.
 */
package app.ui.content;

import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

public final class MetaPreviewSectionLambda implements Function2 {
    public final MetaPreview metaPreview;
    public final Function0 onClick;
    public final Modifier state;
    public final PosterCardStyle colors;
    public final boolean enabled;
    public final boolean focused;
    public final boolean selected;
    /**
     * leftFocus and rightFocus are both FocusRequester, and onClick, onLongClick and onSeeAll are
     * all Function0, so swapping any such pair compiles silently.
     */
    public final FocusRequester leftFocus;
    public final FocusRequester rightFocus;
    public final Function0 onLongClick;
    public final Function0 onSeeAll;
    /**
     * Despite the names, rowCount is used as the changed mask, ORed with 1 and passed through
     * updateChangedFlags, and columnCount is passed unchanged as the final int; for example,
     * rowCount 0 reaches updateChangedFlags as 1.
     */
    public final int rowCount;
    public final int columnCount;

    public MetaPreviewSectionLambda(MetaPreview metaPreview, Function0 onClick, Modifier state, PosterCardStyle colors, boolean enabled, boolean focused, boolean selected, FocusRequester leftFocus, FocusRequester rightFocus, Function0 onLongClick, Function0 onSeeAll, int rowCount, int columnCount) {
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
        Composer c = (Composer) obj;
        ((Integer) obj2).getClass();
        ContentComposables.MetaPreviewCard(this.metaPreview, this.onClick, this.state, this.colors, this.enabled, this.focused, this.selected, this.leftFocus, this.rightFocus, this.onLongClick, this.onSeeAll, c, RecomposeScopeImplKt.updateChangedFlags(this.rowCount | 1), this.columnCount);
        return Unit.INSTANCE;
    }
}
