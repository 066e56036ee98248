/*
 * Holds the size, brush and changed mask for one of two shape composables and calls that
 * composable when invoked as a Function2 of a composer and an int. Variant 0 draws
 * ContentComposables.FilledShape with padding cast to LinearGradient; any other variant draws
 * ContentComposables.BrushShape with the Brush as given.
 */
package app.ui.content;

import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.LinearGradient;

public final class ComposableSlotLambda implements Function2 {
    public final int variant;
    public final float width;
    public final float height;
    /**
     * Despite the names, padding is the shape's Brush, flags is a float passed as the fourth shape
     * argument, and colors is the changed mask.
     */
    public final Brush padding;
    public final float flags;
    public final int colors;

    public ComposableSlotLambda(float width, float height, Brush padding, float flags, int colors, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.flags = flags;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Under variant 0, padding must hold a LinearGradient; any other type throws
                // ClassCastException here.
                LinearGradient content = (LinearGradient) this.padding;
                Composer c1 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored mask is ORed with 1 so its lowest bit is set before
                // updateChangedFlags receives it; for example, colors 6 becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.colors | 1);
                ContentComposables.FilledShape(this.width, this.height, content, this.flags, c1, changed);
                break;
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.colors | 1);
                ContentComposables.BrushShape(this.width, this.height, this.padding, this.flags, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
