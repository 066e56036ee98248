package app.catalog;

import ea.f0_2;
import ua.a_2;
import ua.k;

public final class IntegerCallback implements a_2 {
    public final int kind;
    public final k callback;
    public final int value;

    public IntegerCallback(k callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change what this does.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return f0_2.a;
    }
}
