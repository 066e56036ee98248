/*
 * Replays a SeeAllBase.content call on scope restart. The constructor captures its label,
 * modifier, width, enabled flag and both flag words, and invoke calls it again with the composer
 * it receives.
 */
package app.di;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final float width;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda(String label, Modifier modifier, float width, boolean enabled, int changedFlags, int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object depth) {
        Composer composerInstance = (Composer) composer;
        ((Integer) depth).intValue();
        // The force bit 1 is ORed into the change flags so the replay runs, while defaultFlags is
        // passed through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SeeAllBase.content(this.label, this.modifier, this.width, this.enabled, composerInstance, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
