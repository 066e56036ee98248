/*
 * Supplies the default value of one CompositionLocal, chosen by the kind field alone. invoke
 * switches on kind and, per branch, builds a new object, returns a shared constant, a fixed
 * Boolean or null, reads a date or random number, or throws where no default exists. Nothing else
 * is shared, so the result depends only on kind and on what each call reads at that moment.
 */
package app.layout;

// Library kinds that R8 merged into app/layout/DefaultLocalProvider.java (a Function0 group picked
// by kind), moved here unchanged: the libraries' own copies run. Kinds 0 to 11, 14, 15 and 20 to 28
// are CompositionLocal defaults (material3's colour scheme, content colour, minimum touch size,
// ripple, text selection and typography; lifecycle-viewmodel-compose's view model store owner;
// activity-compose's result registry and back dispatcher owners; the markdown renderer's
// dimensions, colours, bullet handlers and link handler), 16 Compose runtime's unexpected default,
// 17 and 18 ktor's GMTDate and 19 a random id.

import io.ktor.util.date.GMTDate;

/** The library kinds of DefaultLocalProvider; not built. */
final class DefaultLocalProviderLibraryKinds {
    /**
     * Package-private and not final, so it can be set after construction; it must hold the wanted
     * kind before invoke runs.
     */
    int kind;

    /**
     * Kinds that construct an object return a fresh instance on every call, so callers must not
     * rely on identity between two calls.
     */
    Object invoke() {
        switch (this.kind) {
            case 0:
                long j = c1.e_2.z;
                long j2 = c1.e_2.j;
                long j3 = c1.e_2.A;
                long j4 = c1.e_2.k;
                long j5 = c1.e_2.e;
                long j6 = c1.e_2.E;
                long j7 = c1.e_2.n;
                long j8 = c1.e_2.F;
                long j9 = c1.e_2.o;
                long j10 = c1.e_2.R;
                long j11 = c1.e_2.t;
                long j12 = c1.e_2.S;
                long j13 = c1.e_2.u;
                long j14 = c1.e_2.a;
                long j15 = c1.e_2.g;
                long j16 = c1.e_2.I;
                long j17 = c1.e_2.r;
                long j18 = c1.e_2.Q;
                long j19 = c1.e_2.s;
                long j20 = c1.e_2.f;
                long j21 = c1.e_2.d;
                long j22 = c1.e_2.b;
                long j23 = c1.e_2.h;
                long j24 = c1.e_2.c;
                long j25 = c1.e_2.i;
                long j26 = c1.e_2.x;
                long j27 = c1.e_2.y;
                long j28 = c1.e_2.D;
                long j29 = c1.e_2.J;
                long j30 = c1.e_2.K;
                long j31 = c1.e_2.L;
                long j32 = c1.e_2.M;
                long j33 = c1.e_2.N;
                long j34 = c1.e_2.O;
                long j35 = c1.e_2.P;
                long j36 = c1.e_2.B;
                long j37 = c1.e_2.C;
                long j38 = c1.e_2.l;
                long j39 = c1.e_2.m;
                long j40 = c1.e_2.G;
                long j41 = c1.e_2.H;
                long j42 = c1.e_2.p;
                long j43 = c1.e_2.q;
                long j44 = c1.e_2.T;
                long j45 = c1.e_2.U;
                long j46 = c1.e_2.v;
                long j47 = c1.e_2.w;
                // The argument order is not the local numbering: j is passed twice, as the first
                // and the twentieth argument, and j35 comes before j30 to j34, giving 48 arguments
                // from 47 values.
                return new a1.c0_2(j, j2, j3, j4, j5, j6, j7, j8, j9, j10, j11, j12, j13, j14, j15, j16, j17, j18, j19, j, j20, j21, j22, j23, j24, j25, j26, j27, j28, j29, j35, j30, j31, j32, j33, j34, j36, j37, j38, j39, j40, j41, j42, j43, j44, j45, j46, j47);
            case 1: {
                d1.h3_2 localKey = ColorResolver.LocalColorPalette;
                // This and cases 2, 4, 11, 14 and 15 return a fixed value; the local assigned just
                // before does not change it.
                return Boolean.TRUE;
            }
            case 2: {
                p2.m_2 localKey = a1.u0_2.a;
                return Boolean.TRUE;
            }
            case 3:
                return new o3.f_2(48);
            case 4: {
                d1.h3_2 localKey = a1.v0_2.a;
                return Boolean.FALSE;
            }
            case 5:
                return a1.g1_2.a;
            case 6:
                return new RippleConfiguration();
            case 7:
                return new a1.h2_2();
            case 8:
                return new o3.f_2(0);
            case 9:
                return c1.y_2.a;
            case 10:
                return new a1.w2_2();
            case 11: {
                d1.h0_2 localKey = b5.a_2.a;
                return null;
            }
            case 14: {
                d1.h0_2 localKey = d.h_2.a;
                return null;
            }
            case 15: {
                d1.h0_2 localKey = d.i_2.a;
                return null;
            }
            case 16:
                // The report runs first and the throw follows, so this kind never returns a value.
                d1.x_2.b("Unexpected call to default provider");
                throw new c6.e_2();
            case 17:
                return GMTDate.b();
            case 18:
                return GMTDate.a();
            case 19:
                // Assuming nextInt returns a value from 0 up to but not including the bound, the
                // result runs from 65536 (for 0) to 2147483647 (for 2147418111), the int maximum,
                // so the addition cannot overflow.
                return ya.d_2.g.h().nextInt(2147418112) + 65536;
            case 20:
                // Here and in kinds 21, 26 and 28 a missing provider is an error, so reading these
                // locals outside their providers throws.
                throw new IllegalStateException("No local MarkdownDimens");
            case 21:
                throw new IllegalStateException("No local ImageTransformer");
            case 22:
                return new m7.b_2(new ib.d_2(4));
            case 23:
                return new m7.e_2();
            case 24:
                return new g7.a_2(0);
            case 25:
                return wa.a_2.G(4194303);
            case 26:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 27:
                return new g7.a_2(1);
            case 28:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
        }
        // Kinds 12 and 13, and any value not listed, fall through to null.
        return null;
    }
}
