/*
 * Captures every argument of a LayoutContentKt.contentLayout call and replays that call when
 * invoked with a Composer, then returns Unit. The stored lists, maps and callbacks are reused as
 * given on each invocation.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayoutAction implements Function2 {
    public final List items;
    public final Map itemKeys;
    public final boolean showBadges;
    public final int columnCount;
    public final int flags;
    public final boolean showTitles;
    public final Function1 onItemClick;
    public final Function1 onItemFocus;
    public final Function1 onItemLongClick;
    public final Function0 onRetry;
    public final Map itemStates;

    /**
     * Parameters arrive in contentLayout's order, which differs from the field order. Swapping the
     * two Maps or the Function1 callbacks here would still compile but would wire them to the
     * wrong roles.
     */
    public ContentLayoutAction(List items, int columnCount, boolean showTitles, boolean showBadges, Map itemStates, Map itemKeys, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemFocus, Function0 onRetry, int flags) {
        this.items = items;
        this.columnCount = columnCount;
        this.showTitles = showTitles;
        this.showBadges = showBadges;
        this.itemStates = itemStates;
        this.itemKeys = itemKeys;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemFocus = onItemFocus;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The caller's changed value is unboxed and then discarded. Instead, the flags captured at
        // construction get bit 0 set before going through updateChangedFlags; for example, stored
        // flags 4 become 5.
        LayoutContentKt.contentLayout(this.items, this.columnCount, this.showTitles, this.showBadges, this.itemStates, this.itemKeys, this.onItemClick, this.onItemLongClick, this.onItemFocus, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
