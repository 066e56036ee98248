/*
 * Builds a1.f2_2 style objects. When the radius test passes, one of two shared static instances is
 * returned instead of a new object.
 */
package app.layout;

public abstract class DefaultStyles {

    public static final a1.f2_2 filledStyle;

    public static final a1.f2_2 outlinedStyle;

    public static final d1.h0_2 DefaultProvider;

    static {
        // Kind 6 falls to DefaultLocalProvider's throwing branch if DefaultProvider ever invokes
        // it.
        DefaultLocalProvider provider = new DefaultLocalProvider(6);
        DefaultProvider = new d1.h0_2(provider);
        long color = y1.u_2.l;
        filledStyle = new a1.f2_2(true, Float.NaN, color);
        outlinedStyle = new a1.f2_2(false, Float.NaN, color);
    }

    /**
     * Mask bit 1 replaces filled with true and bit 2 replaces radius with NaN, so the passed
     * values are ignored for those bits. For example, mask 3 always goes on with filled true and
     * radius NaN.
     */
    public static a1.f2_2 createStyle(boolean filled, float radius, int mask) {
        if ((mask & 1) != 0) {
            filled = true;
        }
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        }
        long color = y1.u_2.l;
        // When this test holds, filled picks between filledStyle and outlinedStyle. Otherwise a
        // new a1.f2_2 is built with the same unspecified color.
        if (o3.f_2.c(radius, Float.NaN) && y1.u_2.d(color, color)) {
            if (filled) {
                return filledStyle;
            }
            return outlinedStyle;
        }
        return new a1.f2_2(filled, radius, color);
    }
}
