package app.dispatch2;

import androidx.compose.runtime.Composer;
import app.compose.LoweredCalls;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Updater of an inlined layout node, in the compiled form the decompiled lambdas call it. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set(value, setter). */
    public static void set(Composer composer, Object value, Function2 setter) {
        LoweredCalls.Updater_set(composer, value, setter);
    }

    /** Updater.init(hash, setter): the key hash, set while the node is new. */
    public static void setHash(Composer composer, Object hash, Function2 setter) {
        LoweredCalls.Updater_init(composer, hash, setter);
    }

    /** Updater.reconcile(block). */
    public static void applyDeferred(Composer composer, Function1 block) {
        LoweredCalls.Updater_reconcile(composer, block);
    }
}
