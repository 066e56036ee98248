/*
 * Wraps a Function1 event sink and an int, so that a later zero-argument call sends that int,
 * boxed as an Integer, to the sink.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventThunk implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final int value;
    public EventThunk(Function1 onEvent, int value, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.value = value;
    }
@Override
public final Object invoke() {
        // All four branches do the same thing: box value, pass it to onEvent, drop the result and
        // return Unit.
        switch (kind) {
            case 0:
                this.onEvent.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(Integer.valueOf(value));
                return Unit.INSTANCE;
        }
}
}
