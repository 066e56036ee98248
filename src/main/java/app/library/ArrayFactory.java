package app.library;

import kotlin.jvm.functions.Function0;

// Creates an empty array sized like the given entries; kind 0 yields Object[], otherwise String[].
public final class ArrayFactory implements Function0 {
    public final int kind;
    public final Object[] items;

    public ArrayFactory(Object[] items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Length follows items, so empty items give an empty array and a null items array throws.
        switch (this.kind) {
            case 0:
                return new Object[this.items.length];
            default:
                return new String[this.items.length];
        }
    }
}
