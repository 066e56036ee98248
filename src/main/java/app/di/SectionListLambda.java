/*
 * Stores the nineteen arguments of one seeAllSection call plus two words of change bits. When
 * Compose invokes it with a Composer, it replays that call.
 */
package app.di;

import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;

// Restartable content lambda: re-invokes SeeAllBase.seeAllSection with the captured arguments.
public final class SectionListLambda implements Function2 {
    public final List items;
    public final String title;
    public final boolean showHeader;
    public final float width;
    public final float height;
    public final float spacing;
    public final boolean selected;
    public final boolean focusable;
    public final boolean clickable;
    /**
     * shape is an n9.e_2 and colors is a RoundedCornerShape. Arguments reach seeAllSection by
     * position, so the field order, not the names, must match its parameters.
     */
    public final n9.e_2 shape;
    public final RoundedCornerShape colors;
    public final Map extras;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final String subtitle;
    public final String badge;
    public final String icon;
    public final boolean hidden;
    public final Function0 onDismiss;
    /**
     * flags and mask are the two words of per-argument change bits. Compose packs the bits for ten
     * arguments into one int, so nineteen arguments need both words.
     */
    public final int flags;
    public final int mask;


    public SectionListLambda(List items, String title, boolean showHeader, float width, float height, float spacing, boolean selected,
        boolean focusable, boolean clickable, n9.e_2 shape, RoundedCornerShape colors, Map extras,
        Function1 onClick, Function1 onLongClick, String subtitle,
        String badge, String icon, boolean hidden, Function0 onDismiss, int flags, int mask) {
        this.items = items;
        this.title = title;
        this.showHeader = showHeader;
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        this.selected = selected;
        this.focusable = focusable;
        this.clickable = clickable;
        this.shape = shape;
        this.colors = colors;
        this.extras = extras;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.subtitle = subtitle;
        this.badge = badge;
        this.icon = icon;
        this.hidden = hidden;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the first word gets | 1, because the force-recompose bit is bit 0 of the first
        // word. mask goes through updateChangedFlags without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.mask);
        // p1 is not read; the Composer from p0 and the two adjusted words are passed last, as
        // seeAllSection expects.
        SeeAllBase.seeAllSection(items, title, showHeader, width, height, spacing, selected, focusable, clickable, shape, colors, extras, onClick, onLongClick, subtitle, badge, icon, hidden, onDismiss, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
