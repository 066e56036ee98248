/*
 * Finds the view-model store owner for a composition and declares the composition local through
 * which an ancestor can supply one.
 */
package app.compose.viewmodel;

import app.layout.DefaultLocalProvider;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.q0_2;

import app.dispatch2.Composer;
import app.dispatch2.ComposerImpl;
import app.dispatch2.ProvidableLocal;

public abstract class ViewModelStoreResolver {

    public static final ProvidableLocal LocalViewModelStore;

    static {
        DefaultLocalProvider p = new DefaultLocalProvider(11);
        LocalViewModelStore = new ProvidableLocal((p));
    }

    /**
     * Returns the owner provided through the composition, or else the one
     * attached to the current view.
     */
    public static f1_2 resolveViewModelStore(Composer composer) {
        ComposerImpl cmp = (ComposerImpl) composer;
        f1_2 ow = (f1_2) cmp.consume( LocalViewModelStore);
        // Each branch opens a group with its own key, so the composer can tell which path ran on
        // recomposition. The single endReplaceableGroup closes whichever group was opened.
        if (ow == null) {
            cmp.startReplaceableGroup(1260197609);
            // The view is read only on this path, so a composition that supplies an owner doesn't
            // depend on it.
            View view = (View) cmp.consume( AndroidCompositionLocals_androidKt.f);
            ow = q0_2.f(view);
        } else {
            cmp.startReplaceableGroup(1260196493);
        }
        cmp.endReplaceableGroup(false);
        return ow;
    }
}
