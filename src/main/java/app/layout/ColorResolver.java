/*
 * Resolves colors against a palette object held in the local LocalColorPalette. colorFromPalette
 * pairs a palette color with the palette field drawn on top of it. paletteColor reads the palette
 * through the composer, resolves through colorFromPalette, and replaces a result of 16 with a
 * color read from a second local. colorForRole picks one palette field by the ordinal of a c1.f_2
 * role.
 */
package app.layout;

public abstract class ColorResolver {

    /**
     * Its default comes from DefaultLocalProvider kind 0. That kind falls to the provider's
     * default branch, so invoking that default throws IllegalStateException.
     */
    public static final d1.h3_2 LocalColorPalette = new d1.h3_2(new DefaultLocalProvider(0));

    /**
     * Built from DefaultLocalProvider kind 1, which also reaches the throwing default branch of
     * that provider if invoked.
     */
    public static final d1.h3_2 LocalTypography = new d1.h3_2(new DefaultLocalProvider(1));

    // Maps a palette color to the color drawn on top of it; unmatched colors give y1.u_2.l.
    public static final long colorFromPalette(a1.c0_2 palette, long color) {
        // Fields returned by several branches are read once into locals. For example, palette.q is
        // the result for each of p, D, F, G, H, I, J and E; palette.M for K and L; palette.Q for O
        // and P; and palette.U for S and T.
        long firstColor = palette.a;
        long groupThreeContent = palette.U;
        long groupTwoContent = palette.Q;
        long groupOneContent = palette.M;
        long sharedContent = palette.q;
        // The tests run left to right and the first match wins. If two palette fields hold the
        // same color, the earlier pair decides: a color matching both palette.a and palette.f
        // returns palette.b.
        return y1.u_2.d(color, firstColor) ? palette.b : y1.u_2.d(color, palette.f) ? palette.g : y1.u_2.d(color, palette.j) ? palette.k : y1.u_2.d(color, palette.n) ? palette.o : y1.u_2.d(color, palette.w) ? palette.x : y1.u_2.d(color, palette.c) ? palette.d : y1.u_2.d(color, palette.h) ? palette.i : y1.u_2.d(color, palette.l) ? palette.m : y1.u_2.d(color, palette.y) ? palette.z : y1.u_2.d(color, palette.u) ? palette.v : y1.u_2.d(color, palette.p) ? sharedContent : y1.u_2.d(color, palette.r) ? palette.s : y1.u_2.d(color, palette.D) ? sharedContent : y1.u_2.d(color, palette.F) ? sharedContent : y1.u_2.d(color, palette.G) ? sharedContent : y1.u_2.d(color, palette.H) ? sharedContent : y1.u_2.d(color, palette.I) ? sharedContent : y1.u_2.d(color, palette.J) ? sharedContent : y1.u_2.d(color, palette.E) ? sharedContent : y1.u_2.d(color, palette.K) ? groupOneContent : y1.u_2.d(color, palette.L) ? groupOneContent : y1.u_2.d(color, palette.O) ? groupTwoContent : y1.u_2.d(color, palette.P) ? groupTwoContent : y1.u_2.d(color, palette.S) ? groupThreeContent : y1.u_2.d(color, palette.T) ? groupThreeContent : y1.u_2.l;
    }

    /**
     * The group opened by c0(89374938) is closed by p(false) on the single return path, so any
     * early return added here must also reach p(false).
     */
    public static final long paletteColor(long color, d1.p_2 composer) {
        d1.v_2 composerImpl = (d1.v_2) composer;
        composerImpl.c0(89374938);
        long resolved = colorFromPalette((a1.c0_2) composerImpl.j(LocalColorPalette), color);
        // Only the exact value 16 is replaced, by field a of the y1.u_2 read from local a1.g0_2.a.
        // Any other result is returned as colorFromPalette gave it.
        if (resolved == 16) {
            resolved = ((y1.u_2) composerImpl.j(a1.g0_2.a)).a;
        }
        composerImpl.p(false);
        return resolved;
    }

    /**
     * Maps a role to one palette field by its ordinal. Ordinals 0 to 47 are covered, and any other
     * ordinal throws c6.e_2. Because the switch keys on ordinal(), reordering the c1.f_2 constants
     * silently changes which field each role gets.
     */
    public static final long colorForRole(a1.c0_2 palette, c1.f_2 role) {
        switch (role.ordinal()) {
            case 0:
                return palette.n;
            case 1:
                return palette.w;
            case 2:
                return palette.y;
            case 3:
                return palette.v;
            case 4:
                return palette.e;
            case 5:
                return palette.u;
            case 6:
                return palette.o;
            case 7:
                return palette.x;
            case 8:
                return palette.z;
            case 9:
                return palette.b;
            case 10:
                return palette.d;
            case 11:
                return palette.M;
            case 12:
                return palette.N;
            case 13:
                return palette.g;
            case 14:
                return palette.i;
            case 15:
                return palette.Q;
            case 16:
                return palette.R;
            case 17:
                return palette.q;
            case 18:
                return palette.s;
            case 19:
                return palette.k;
            case 20:
                return palette.m;
            case 21:
                return palette.U;
            case 22:
                return palette.V;
            case 23:
                return palette.A;
            case 24:
                return palette.B;
            case 25:
                return palette.a;
            case 26:
                return palette.c;
            case 27:
                return palette.K;
            case 28:
                return palette.L;
            case 29:
                return palette.C;
            case 30:
                return palette.f;
            case 31:
                return palette.h;
            case 32:
                return palette.O;
            case 33:
                return palette.P;
            case 34:
                return palette.p;
            case 35:
                return palette.D;
            case 36:
                return palette.F;
            case 37:
                return palette.G;
            case 38:
                return palette.H;
            case 39:
                return palette.I;
            case 40:
                return palette.J;
            case 41:
                return palette.E;
            case 42:
                return palette.t;
            case 43:
                return palette.r;
            case 44:
                return palette.j;
            case 45:
                return palette.l;
            case 46:
                return palette.S;
            case 47:
                return palette.T;
            default:
                throw new c6.e_2();
        }
    }
}
