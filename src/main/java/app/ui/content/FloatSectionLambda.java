package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards width, height and content to FilledRect with bit 0 of flags set; for example, 6 becomes
 * 7. The second argument must be a non-null Integer.
 */
public final class FloatSectionLambda implements Function2 {
    public final float width;
    public final float height;
    public final y1.f0_2 content;
    public final int flags;

    public FloatSectionLambda(float width, float height, y1.f0_2 content, int flags) {
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        ContentComposables.FilledRect(this.width, this.height, this.content, composer, d1.w_2.J(this.flags | 1));
        return Unit.INSTANCE;
    }
}
