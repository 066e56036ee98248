package app.layout;

// Library code that R8 merged into app/layout/DeferredCall.java (restart lambdas picked by
// variant), moved here unchanged: the library's own copy runs. Variant 0 is compose-material3's
// Button restart (onClick, modifier, enabled, shape, colors, elevation, content padding, content).

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The library variant of DeferredCall (its first constructor and invoke's variant-0 branch); not built. */
final class DeferredCallLibraryVariant {
    // selects which call invoke makes
    public final int variant;
    public final Object $value;
    public final boolean $enabled;
    public final Object $tint;
    public final Object $width;
    public final Object $arrangement;
    public final Object $modifier;
    public final Object $containerColor;
    public final Object $flags;

    /**
     * Variant 0: onClick goes to $value, modifier to $arrangement, shape to $width, colors to
     * $modifier, elevation to $flags, padding to $tint and content to $containerColor.
     */
    public DeferredCallLibraryVariant(Function0 onClick, Modifier modifier, boolean enabled, y1.p0_2 shape, a1.f_2 colors, a1.k elevation, c0.i1_2 padding, ComposableLambda content, int changed) {
        this.variant = 0;
        this.$value = onClick;
        this.$arrangement = modifier;
        this.$enabled = enabled;
        this.$width = shape;
        this.$modifier = colors;
        this.$flags = elevation;
        this.$tint = padding;
        this.$containerColor = content;
    }

    Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                a1.d2_2.a((ua.a_2) this.$value, (r1.r_2) this.$arrangement, this.$enabled, (y1.p0_2) this.$width, (a1.f_2) this.$modifier, (a1.k) this.$flags, (c0.i1_2) this.$tint, (l1.e_2) this.$containerColor, composer, d1.w_2.J(805306417));
                return ea.f0_2.a;
        }
        return null;
    }
}
