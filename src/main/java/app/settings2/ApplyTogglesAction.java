/*
 * Captures a fixed snapshot of settings, two lists, seventeen boolean flags and a set of
 * callbacks, and replays them into LayoutRenderer.renderAll each time invoke runs. The first
 * invoke argument is cast to p_2 and handed on as the composer, and the second argument is
 * ignored. Every field is final, so a changed flag or callback needs a new instance rather than a
 * mutation. invoke returns f0_2.a whatever the inputs.
 */
package app.settings2;

import app.settings3.PlayerSettings;
import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import java.util.List;
import ua.a_2;
import ua.k;
import ua.n_2;

/**
 * Implements the two-argument n_2 interface; invoke does no work of its own beyond forwarding the
 * captured fields.
 */
public final class ApplyTogglesAction implements n_2 {
    /**
     * The seventeen flags go to renderAll in numeric order, enabled1 first, right after
     * originalSettings, items and filters.
     */
    public final boolean enabled1;
    public final boolean enabled2;
    public final boolean enabled3;
    public final boolean enabled4;
    public final boolean enabled5;
    public final boolean enabled6;
    public final boolean enabled7;
    public final boolean enabled8;
    public final boolean enabled9;
    public final boolean enabled10;
    public final boolean enabled11;
    public final boolean enabled12;
    public final boolean enabled13;
    public final boolean enabled14;
    public final boolean enabled15;
    public final boolean enabled16;
    public final boolean enabled17;
    /**
     * Both lists are raw List types handed straight through; nothing here copies them or checks
     * them for null or emptiness.
     */
    public final List filters;
    public final List items;
    /**
     * Declaration order puts onAction10 through onAction17 ahead of onAction2, but the call in
     * invoke follows the constructor order, so match arguments to the constructor when editing.
     */
    public final k onAction1;
    public final k onAction10;
    public final k onAction11;
    public final k onAction12;
    public final k onAction13;
    public final k onAction14;
    public final k onAction15;
    public final k onAction16;
    public final k onAction17;
    public final k onAction2;
    public final k onAction3;
    public final k onAction4;
    public final k onAction5;
    public final k onAction6;
    public final k onAction7;
    public final k onAction8;
    public final k onAction9;
    public final a_2 onClick1;
    public final a_2 onClick2;
    public final a_2 onClick3;
    public final a_2 onClick4;
    public final a_2 onClick5;
    public final a_2 onClick6;
    public final a_2 onClick7;
    public final a_2 onClick8;
    public final a_2 onClick9;
    public final a_2 onClick10;
    public final a_2 onClick11;
    public final a_2 onClick12;
    public final a_2 onClick13;
    /**
     * onRetry sits between onAction1 and onAction2, both in the constructor and in the renderAll
     * call.
     */
    public final a_2 onRetry;
    public final PlayerSettings originalSettings;
    /**
     * searchBar, showToolbar and topBar share the a_2 type with the onClick fields and are passed
     * after onAction17, ahead of onClick1.
     */
    public final a_2 searchBar;
    public final a_2 showToolbar;
    public final a_2 topBar;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A ClassCastException is thrown here if the first argument is not a p_2.
        p_2 composer = (p_2) obj;
        // Many arguments share a type (k, a_2 or boolean), so swapping two still compiles but
        // sends a flag or callback to the wrong slot; keep this order identical to the
        // constructor's. The composer goes second to last, and w_2.J(1) is evaluated afresh on
        // every call as the final argument.
        LayoutRenderer.renderAll(this.originalSettings, this.items, this.filters, this.enabled1, this.enabled2, this.enabled3, this.enabled4, this.enabled5, this.enabled6, this.enabled7, this.enabled8, this.enabled9, this.enabled10, this.enabled11, this.enabled12, this.enabled13, this.enabled14, this.enabled15, this.enabled16, this.enabled17, this.onAction1, this.onRetry, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onAction10, this.onAction11, this.onAction12, this.onAction13, this.onAction14, this.onAction15, this.onAction16, this.onAction17, this.searchBar, this.showToolbar, this.topBar, this.onClick1, this.onClick2, this.onClick3, this.onClick4, this.onClick5, this.onClick6, this.onClick7, this.onClick8, this.onClick9, this.onClick10, this.onClick11, this.onClick12, this.onClick13, composer, w_2.J(1));
        return f0_2.a;
    }

    /**
     * Stores each object and boolean parameter in the field of the same name without copying or
     * validating it, so a null passes straight through to renderAll.
     */
    public ApplyTogglesAction(PlayerSettings originalSettings, List items, List filters, boolean enabled1, boolean enabled2, boolean enabled3, boolean enabled4, boolean enabled5, boolean enabled6, boolean enabled7, boolean enabled8, boolean enabled9, boolean enabled10, boolean enabled11, boolean enabled12, boolean enabled13, boolean enabled14, boolean enabled15, boolean enabled16, boolean enabled17, k onAction1, a_2 onRetry, k onAction2, k onAction3, k onAction4, k onAction5, k onAction6, k onAction7, k onAction8, k onAction9, k onAction10, k onAction11, k onAction12, k onAction13, k onAction14, k onAction15, k onAction16, k onAction17, a_2 searchBar, a_2 showToolbar, a_2 topBar, a_2 onClick1, a_2 onClick2, a_2 onClick3, a_2 onClick4, a_2 onClick5, a_2 onClick6, a_2 onClick7, a_2 onClick8, a_2 onClick9, a_2 onClick10, a_2 onClick11, a_2 onClick12, a_2 onClick13, int changed) {
        this.originalSettings = originalSettings;
        this.items = items;
        this.filters = filters;
        this.enabled1 = enabled1;
        this.enabled2 = enabled2;
        this.enabled3 = enabled3;
        this.enabled4 = enabled4;
        this.enabled5 = enabled5;
        this.enabled6 = enabled6;
        this.enabled7 = enabled7;
        this.enabled8 = enabled8;
        this.enabled9 = enabled9;
        this.enabled10 = enabled10;
        this.enabled11 = enabled11;
        this.enabled12 = enabled12;
        this.enabled13 = enabled13;
        this.enabled14 = enabled14;
        this.enabled15 = enabled15;
        this.enabled16 = enabled16;
        this.enabled17 = enabled17;
        this.onAction1 = onAction1;
        this.onRetry = onRetry;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
        this.onAction12 = onAction12;
        this.onAction13 = onAction13;
        this.onAction14 = onAction14;
        this.onAction15 = onAction15;
        this.onAction16 = onAction16;
        this.onAction17 = onAction17;
        this.searchBar = searchBar;
        this.showToolbar = showToolbar;
        this.topBar = topBar;
        this.onClick1 = onClick1;
        this.onClick2 = onClick2;
        this.onClick3 = onClick3;
        this.onClick4 = onClick4;
        this.onClick5 = onClick5;
        this.onClick6 = onClick6;
        this.onClick7 = onClick7;
        this.onClick8 = onClick8;
        this.onClick9 = onClick9;
        this.onClick10 = onClick10;
        this.onClick11 = onClick11;
        this.onClick12 = onClick12;
        this.onClick13 = onClick13;
    }
}
