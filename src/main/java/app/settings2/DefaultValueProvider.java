package app.settings2;

import ui.theme.SysalinExtendedColors;
import ui.theme.Palettes;
import ui.theme.ColorScheme;
import ui.theme.ThemeColorPalette;

/**
 * Produces the initial value picked by variant. Each call builds it anew, except where an existing
 * static field is returned as is.
 */
public final class DefaultValueProvider implements ua.a_2 {
    public final int variant;

    public DefaultValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        Object value;
        // Variants 0 to 9, 13 and 14 all pass Boolean.FALSE to the same call. Variant 12 passes 0
        // and variant 18 passes null instead.
        switch (this.variant) {
            case 0:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 1:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 2:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 3:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 4:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 5:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 6:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 7:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 8:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 9:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 10:
                // The unused static reads here and below only make sure the owning classes are initialised.
                float horizontalPadding = ComponentsKt.HorizontalPadding;
                value = ea.f0_2.a;
                break;
            case 11:
                p1.t_2 started = new p1.t_2(new FunctionDispatcher(3));
                // e() runs on the new object before it is returned, so the caller never receives
                // it without that call.
                started.e();
                value = started;
                break;
            case 12:
                value = d1.w_2.z(0);
                break;
            case 13:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 14:
                value = d1.w_2.z(Boolean.FALSE);
                break;
            case 15:
                ce.e_2 dispatcher = ud.n0_2.a;
                value = ce.d_2.h;
                break;
            case 16:
                d1.h0_2 compositionLocal = v0.f0_2.a;
                // This variant yields null, not a placeholder object.
                value = null;
                break;
            case 17:
                value = v0.x0_2.b;
                break;
            case 18:
                value = d1.w_2.z(null);
                break;
            case 19:
                value = new d1.k1_2(0);
                break;
            case 20:
                value = ve.g0_2.b;
                break;
            case 21:
                value = ve.y_2.b;
                break;
            case 22:
                value = ve.v_2.b;
                break;
            case 23:
                value = ve.d0_2.b;
                break;
            case 24:
                value = ve.h_2.b;
                break;
            case 25:
                d1.h0_2 markerLocal = w.w0.a;
                value = w.e0_2.a;
                break;
            case 26:
                // Cases 19, 26 and 27 return a fresh instance on every call, so results of
                // separate calls are never the same object.
                value = new w.i1_2();
                break;
            case 27:
                value = new w.t1_2(0);
                break;
            case 28:
                value = new ColorScheme(Palettes.dark);
                break;
            // Covers 29 and any other value. Palettes.dark is read once and supplies both focus
            // fields.
            default:
                ThemeColorPalette palette;
                value = new SysalinExtendedColors(y1.b0_2.e(4279900698L), y1.b0_2.e(4280558628L), y1.b0_2.e(4289967027L), y1.b0_2.e(4286611584L), (palette = Palettes.dark).focusRing, palette.focusBackground, y1.b0_2.e(4294956800L));
                break;
        }
        return value;
    }
}
