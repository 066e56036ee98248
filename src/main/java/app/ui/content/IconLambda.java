/*
 * Holds the arguments of one ContentComposables.contentCard call and replays it with the given
 * Composer each time it is invoked, returning Unit.INSTANCE.
 */
package app.ui.content;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class IconLambda implements Function2 {
    public final ComposableLambda colors;
    public final int changedFlags;
    public final String contentDescription;
    public final int defaultFlags;
    public final boolean enabled;
    public final Function0 onClick;
    public final float size;
    public final String text;

    public IconLambda(Function0 onClick, String text, String contentDescription, float size, boolean enabled, ComposableLambda colors, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.text = text;
        this.contentDescription = contentDescription;
        this.size = size;
        this.enabled = enabled;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is ignored. The stored changedFlags get their lowest bit set,
        // so 4 becomes 5, before passing through updateChangedFlags, while defaultFlags are passed
        // unchanged.
        ContentComposables.contentCard(onClick, text, contentDescription, size, enabled, colors, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
