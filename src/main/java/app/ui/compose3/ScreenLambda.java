/*
 * Replays one of two PlayerUtils render calls with four captured values and stored changed bits:
 * variant 2 renders the player panel and any other variant the player sidebar. The four slots are
 * untyped and cast per variant, so a caller must supply the types the chosen branch expects.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import app.player2.PlayerUiState;
import app.player2.PlayerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Stored changed bits; each branch sets bit 1 before passing them to d1.w_2.J, so 8 becomes 9.
     */
    public final int changed;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        switch (this.variant) {
            case 2: {
                PlayerUiState state = (PlayerUiState) this.first;
                w1.y_2 server = (w1.y_2) this.second;
                ua.k action = (ua.k) this.third;
                ua.k close = (ua.k) this.fourth;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(this.changed | 1);
                PlayerUtils.renderPlayerPanel(state, server, action, close, workingComposer, newChanged);
                break;
            }
            default: {
                List<?> items = (List<?>) this.first;
                // Cast to Integer, so null also passes the cast; the value reaches
                // renderPlayerSidebar boxed.
                Integer selectedIndex = (Integer) this.second;
                w1.y_2 server = (w1.y_2) this.third;
                ua.k close = (ua.k) this.fourth;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(this.changed | 1);
                PlayerUtils.renderPlayerSidebar(items, selectedIndex, server, close, workingComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
