/*
 * Builds layered panels. addLayer fills in a defaulted content color and elevation and adds the
 * elevation to the value read through defaults. It then passes the content color and the new
 * total, as d1.w1_2 values, with an a1.k2_2 body to d1.w_2.b. applyOffset chains the modifier
 * layers for one panel, and adjustColor picks an elevation-tinted color.
 */
package app.layout;

public abstract class PanelDefaults {
    public static final d1.h0_2 defaults;

    static {
        defaults = new d1.h0_2(new a1.d0_2(8));
    }

    public static final void addLayer(r1.r_2 modifier, y1.p0_2 shape, long color, long contentColor, float elevation, float shadowElevation, w.s_2 border, l1.e_2 content, d1.p_2 composer, int changed, int defaultFlags) {
        // Bit 8 of defaultFlags derives contentColor from color, and bit 16 sets elevation to 0.
        // Other bits leave the arguments as given.
        if ((8 & defaultFlags) != 0) {
            contentColor = a1.e0_2.b(color, composer);
        }
        if ((defaultFlags & 16) != 0) {
            elevation = 0;
        }
        d1.v_2 composerImpl = (d1.v_2) composer;
        float totalElevation = ((o3.f_2) composerImpl.j(defaults)).g + elevation;
        d1.w_2.b(new d1.w1_2[]{a1.g0_2.a.a(new y1.u_2(contentColor)), defaults.a(new o3.f_2(totalElevation))}, l1.f_2.d(421772006, new a1.k2_2(modifier, shape, color, totalElevation, border, shadowElevation, content), composerImpl), composerImpl, 56);
    }

    public static final r1.r_2 applyOffset(r1.r_2 modifier, y1.p0_2 shape, long color, w.s_2 border, float elevation) {
        r1.r_2 companion = r1.o_2.a;
        // The y1.b0_2.s layer is added only for a positive elevation; otherwise the plain
        // companion is chained.
        r1.r_2 modifierThen = modifier.c(elevation > 0.0f ? y1.b0_2.s(companion, 0.0f, 0.0f, elevation, shape, 124895) : companion);
        r1.r_2 modifierBorderStroke = companion;
        if (border != null) {
            modifierBorderStroke = w.m_2.j(companion, border.a, border.b, shape);
        }
        return v1.g_2.b(w.m_2.g(modifierThen.c(modifierBorderStroke), color, shape), shape);
    }

    public static final long adjustColor(long color, float elevation, d1.v_2 composer) {
        a1.c0_2 palette = (a1.c0_2) composer.j(a1.e0_2.a);
        boolean tonalEnabled = (Boolean) composer.j(a1.e0_2.b);
        long surface = palette.p;
        if (y1.u_2.d(color, surface) && tonalEnabled) {
            if (o3.f_2.c(elevation, 0)) {
                return surface;
            }
            // the overlay alpha grows with the logarithm of the elevation
            return y1.b0_2.k(y1.u_2.c(palette.t, ((((float) Math.log(elevation + 1)) * 4.5f) + 2.0f) / 100.0f), surface);
        }
        return color;
    }
}
