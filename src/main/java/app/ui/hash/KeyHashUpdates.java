package app.ui.hash;

import androidx.compose.runtime.Composer;
import app.dispatch2.NodeUpdater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A layout node's key hash: set while the node is new, then the node's check (an R8 outline). */
public final class KeyHashUpdates {
    private KeyHashUpdates() {
    }

    public static void update(int hash, Composer composer, Function2 setHash, Composer applyComposer, Function1 apply) {
        NodeUpdater.setHash(composer, hash, setHash);
        NodeUpdater.applyDeferred(applyComposer, apply);
    }
}
