/*
 * Keeps the eleven inputs of one seeAllTile call, and when Compose invokes it with a Composer it
 * replays that call to restart the tile.
 */
package app.di;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
// Restartable content lambda: re-invokes SeeAllBase.seeAllTile with the captured arguments.
public final class ComposeContentLambda implements Function2 {
    public final String title;
    public final Integer count;
    /**
     * Here modifier holds an ImageVector and shape holds a Modifier. Values reach seeAllTile by
     * position, so the field order must match its parameter list whatever the names say.
     */
    public final ImageVector modifier;
    public final boolean enabled;
    public final boolean selected;
    public final float width;
    public final float height;
    public final Function1 onClick;
    public final Modifier shape;
    public final Function0 colors;
    public final int flags;


    public ComposeContentLambda(String title, Integer count, ImageVector modifier, boolean enabled,
        boolean selected, float width, float height, Function1 onClick, Modifier shape,
        Function0 colors, int i) {
        this.title = title;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Setting bit 0 marks the restart as forced, so seeAllTile runs its body instead of
        // skipping it. updateChangedFlags then adjusts the per-argument change bits saved at the
        // first call so they can be reused on restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SeeAllBase.seeAllTile(title, count, modifier, enabled, selected, width, height, onClick, shape, colors, composer, changed);
        return Unit.INSTANCE;
    }
}
