/*
 * Captures the arguments of PreviewSections.PreviewGrid so the grid can be rendered later as a
 * Function2 taking a composer and an int. Both switch branches make the same call, so variant has
 * no effect on the output. The stored flags, with its lowest bit set and passed through
 * updateChangedFlags, become the changed mask, and extra is passed through as the last argument.
 */
package app.ui.content;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

public final class GridSectionLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final FocusRequester focusState;
    public final float spacing;
    public final Modifier modifier;
    /**
     * flags feeds the changed mask and extra is passed unchanged as PreviewGrid's final int;
     * neither value is interpreted here.
     */
    public final int flags;
    public final int extra;

    public GridSectionLambda(List items, Function1 onItemClick, Function1 onItemLongClick, FocusRequester focusState, float spacing, Modifier modifier, int flags, int extra, int variant) {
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
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // For example, flags 4 becomes 5 before updateChangedFlags, while a flags
                    // value that already has bit 0 set is left unchanged by the OR.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    PreviewSections.PreviewGrid(items, this.onItemClick, onItemLongClick, focusState, spacing, modifier, composer, changed, this.extra);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    PreviewSections.PreviewGrid(items, this.onItemClick, onItemLongClick, focusState, spacing, modifier, composer, changed, this.extra);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
