/*
 * Replays one ContentComposables.contentItem call for the stored index and modifier each time it
 * is invoked with a Composer.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int index;

    public ModifierLambda(Modifier modifier, int changedFlags, int index) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // contentItem takes the flags first and the modifier last. changedFlags gets its lowest
        // bit set before updateChangedFlags, so 2 becomes 3, and the incoming changed value is
        // ignored.
        ContentComposables.contentItem(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), index, composer2, modifier);
        return Unit.INSTANCE;
    }
}
