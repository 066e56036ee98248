/*
 * Holds the state, the focus and hover guards, seven callbacks and the modifier for one
 * PlayerUtils.ControlsLayout call. It implements Function2 so Compose can recompose that call by
 * invoking this object with a Composer and a changed-flags Integer. invoke passes the fields on in
 * constructor order and returns Unit.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.platform.ConnectionGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsLambda implements Function2 {
    public final PlayerUiState state;
    public final ConnectionGuard focusState;
    public final ConnectionGuard hoverState;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onFocus;
    public final Function1 onKey;
    public final Function1 onScroll;
    public final Function1 onClose;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Argument order here must match the order invoke passes to ControlsLayout. Several parameters
     * share a type (three Function0, four Function1), so a swap would compile but wire callbacks
     * to the wrong actions. $dirty is accepted and not kept.
     */
    public ControlsLambda(PlayerUiState state, ConnectionGuard focusState, ConnectionGuard hoverState, Function0 onClick, Function0 onLongClick, Function0 onFocus, Function1 onKey, Function1 onScroll, Function1 onClose, Function1 onSelect, Modifier modifier, int $dirty) {
        this.state = state;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onKey = onKey;
        this.onScroll = onScroll;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The flags handed to ControlsLayout are built from a fixed constant by
        // updateChangedFlags; the changed argument is only unboxed.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(433); PlayerUtils.ControlsLayout(state, focusState, hoverState, onClick, onLongClick, onFocus, onKey, onScroll, onClose, onSelect, modifier, $composer2, changed2);
        return Unit.INSTANCE;
}
}
