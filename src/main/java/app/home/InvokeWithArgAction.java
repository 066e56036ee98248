/*
 * Binds a one-argument callback to a ContinueWatchingItem2 so it can run as a no-argument action.
 * invoke passes the held item to the callback and returns Unit, and both kind branches make that
 * same call.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ContinueWatchingItem2 holder;

    public InvokeWithArgAction(Function1 function1, ContinueWatchingItem2 holder, int i) {
        this.kind = i;
        this.callback = function1;
        this.holder = holder;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.holder);
                break;
            default:
                this.callback.invoke(this.holder);
                break;
        }
        return Unit.INSTANCE;
    }
}
