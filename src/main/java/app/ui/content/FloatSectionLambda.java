/*
 * Wraps a fixed width, height and LinearGradient so that ContentComposables.FilledRect can be
 * called later as a Function2 of a composer and an int. The int argument is only cast, and the
 * stored flags, with its lowest bit set, become the changed mask.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.LinearGradient;

public final class FloatSectionLambda implements Function2 {
    public final float width;
    public final float height;
    public final LinearGradient content;
    public final int flags;

    public FloatSectionLambda(float width, float height, LinearGradient content, int flags) {
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ContentComposables.FilledRect(this.width, this.height, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
