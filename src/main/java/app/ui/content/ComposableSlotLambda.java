package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws FilledShape and any other value draws BrushShape. Both use the same width,
 * height, flags and colors.
 */
public final class ComposableSlotLambda implements Function2 {
    public final int variant;
    public final float width;
    public final float height;
    public final y1.q_2 padding;
    public final float flags;
    public final int colors;

    public ComposableSlotLambda(float width, float height, y1.q_2 padding, float flags, int colors, int variant) {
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
                // Under variant 0, padding must hold a y1.f0_2; any other type throws
                // ClassCastException here.
                y1.f0_2 content = (y1.f0_2) this.padding;
                d1.p_2 c1 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on; for example, colors 4 becomes 5.
                int changed = d1.w_2.J(this.colors | 1);
                ContentComposables.FilledShape(this.width, this.height, content, this.flags, c1, changed);
                break;
            default:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = d1.w_2.J(this.colors | 1);
                ContentComposables.BrushShape(this.width, this.height, this.padding, this.flags, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
