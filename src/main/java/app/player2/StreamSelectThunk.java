/*
 * Holds a Stream and a Function1, so that a later zero-argument call hands that Stream to the
 * callback.
 */
package app.player2;

import com.sysalin.tv.domain.model.Stream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StreamSelectThunk implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Stream stream;
    public StreamSelectThunk(Function1 onSelect, Stream stream, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.stream = stream;
    }
@Override
public final Object invoke() {
        // Every kind takes the same path: pass stream to onSelect, drop its result, return Unit.
        switch (kind) {
            case 0:
                this.onSelect.invoke(this.stream);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.stream);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.stream);
                return Unit.INSTANCE;
        }
}
}
