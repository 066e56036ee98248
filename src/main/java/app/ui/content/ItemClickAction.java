/*
 * Wraps a Function1 and one continue-watching item into a no-argument callback that passes the
 * item on each call, whatever the mode.
 */
package app.ui.content;

import app.home.ContinueWatchingItem2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function0: invokes the callback with the captured item
public final class ItemClickAction implements Function0 {
    public final ContinueWatchingItem2 item;
    public final int mode;
    public final Function1 onItemClick;

    /**
     * The item is captured once, so later calls keep passing this instance even if the list it
     * came from changes.
     */
    public ItemClickAction(Function1 function1, ContinueWatchingItem2 continueWatchingItem2, int i) {
        this.mode = i;
        this.onItemClick = function1;
        this.item = continueWatchingItem2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onItemClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
