/*
 * Click handler that sends the stored text to onValue when invoked. kind picks a switch branch,
 * but both branches make the same call, so every kind behaves alike and returns Unit.INSTANCE.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubtitleTextAction implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final String text;

    public SubtitleTextAction(int n, String string, Function1 function1) {
        this.kind = n;
        this.onValue = function1;
        this.text = string;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onValue.invoke(this.text);
                break;
            default:
                this.onValue.invoke(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
