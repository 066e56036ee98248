/*
 * Captures the arguments of one PlayerUtils.FocusControls call and replays them when Compose
 * invokes this object with a Composer and a changed-flags Integer. The call receives exactly the
 * values stored at construction.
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

public final class FocusLambda implements Function2 {
    public final PlayerUiState state;
    public final ConnectionGuard focus;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onKey;
    public final Function1 onFocus;
    public final Modifier theme;
    /**
     * Two Function0 and two Function1 parameters sit side by side, so their order must match the
     * call in invoke. The field named theme holds a Modifier and goes into the modifier slot.
     * $dirty is not stored.
     */
    public FocusLambda(PlayerUiState state, ConnectionGuard focus, Function0 onClick, Function0 onLongClick, Function1 onKey, Function1 onFocus, Modifier theme, int $dirty) {
        this.state = state;
        this.focus = focus;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onKey = onKey;
        this.onFocus = onFocus;
        this.theme = theme;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(49); PlayerUtils.FocusControls(state, focus, onClick, onLongClick, onKey, onFocus, theme, $composer2, changed2);
        return Unit.INSTANCE;
}
}
