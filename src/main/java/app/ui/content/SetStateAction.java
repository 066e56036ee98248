/*
 * Wraps a continue-watching item and a MutableState into a no-argument action that writes the item
 * into the state on each call, for every mode.
 */
package app.ui.content;

import app.home.ContinueWatchingItem2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;

// Function0: sets shared state to the given continue-watching item
public final class SetStateAction implements Function0 {
    public final ContinueWatchingItem2 item;
    public final int mode;
    public final MutableState state;

    /**
     * The item is captured at construction; CatalogRowContent3 remembers this action keyed on the
     * item, so a new item gives a new action.
     */
    public SetStateAction(ContinueWatchingItem2 continueWatchingItem2, MutableState mutableState, int i) {
        this.mode = i;
        this.item = continueWatchingItem2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                RoundedCornerShape cardDefaults = ContinueWatchingComponents.getCardShape();
                this.state.setValue(this.item);
                return unit;
            default:
                this.state.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
