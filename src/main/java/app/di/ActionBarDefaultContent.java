/*
 * Replays a secondary drawer item on scope restart. The constructor captures the arguments of
 * DrawerComponents.secondaryDrawerItem, and invoke calls it again with them and the composer it is
 * given.
 */
package app.di;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarDefaultContent implements Function2 {
    public final String title;
    public final Integer iconRes;
    public final ImageVector painter;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * The last argument is not stored, so a replay never carries the original call's change flags.
     */
    public ActionBarDefaultContent(String title, Integer iconRes, ImageVector painter, boolean enabled, boolean selected, Modifier modifier, Function0 onClick, int unusedFlags) {
        this.title = title;
        this.iconRes = iconRes;
        this.painter = painter;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object depth) {
        Composer composerInstance = (Composer) composer;
        ((Integer) depth).intValue();
        // Starts from 1, the force bit alone, rather than from captured flags, so every replay is
        // treated as forced.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        DrawerComponents.secondaryDrawerItem(this.title, this.iconRes, this.painter, this.enabled, this.selected, this.modifier, this.onClick, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
