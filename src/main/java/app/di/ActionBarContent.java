/*
 * Replays a drawer item when Compose restarts its scope. The constructor captures every argument
 * of DrawerComponents.drawerItem. invoke receives the composer and an Integer it does not use,
 * then calls drawerItem again with the captured arguments and adjusted change flags.
 */
package app.di;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    public final String title;
    public final Integer iconRes;
    public final ImageVector painter;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Change flags of the original call, kept so the restart can pass them back.
     */
    public final int changedFlags;

    public ActionBarContent(String title, Integer iconRes, ImageVector painter, boolean enabled, boolean selected, Modifier modifier, Function0 onClick, int changedFlags) {
        this.title = title;
        this.iconRes = iconRes;
        this.painter = painter;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object depth) {
        Composer composerInstance = (Composer) composer;
        ((Integer) depth).intValue();
        // ORs in bit 1, the force bit, before updateChangedFlags so the replayed call runs again;
        // for example, captured flags 6 become 7 before adjustment.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DrawerComponents.drawerItem(this.title, this.iconRes, this.painter, this.enabled, this.selected, this.modifier, this.onClick, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
