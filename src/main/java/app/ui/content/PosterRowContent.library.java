package app.ui.content;

import r1.Modifier;
import ea.Unit;
import app.dispatch2.Composer;
import app.dispatch2.ComposerImpl;
import app.dispatch2.w_2;

// Library code that R8 merged into app/ui/content/PosterRowContent.java, moved here unchanged: the
// library's own copy runs. Kind 3 and the constructor that fixes it are compose-foundation's
// CursorHandle content (AndroidCursorHandle: with a specified minimum touch size, a requiredSizeIn
// Box around DefaultCursorHandle, else DefaultCursorHandle on the modifier; the same group keys).

/** The library kind of PosterRowContent (invoke's kind-3 branch); not built. */
final class PosterRowContent {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ long $size;
    public final /* synthetic */ Modifier $modifier;

    public PosterRowContent(long j, Modifier modifier) {
        this.$r8$classId = 3;
        this.$size = j;
        this.$modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 3:
                int intValue = num;
                // z is true unless the low two bits of the argument equal 2. An argument of 6
                // (binary 110) has low bits 2, so z is false.
                boolean z = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(i2, z)) {
                    long j = this.$size;
                    Modifier modifier = this.$modifier;
                    // a size with both dimensions unspecified
                    if (j != 9205357640488583168L) {
                        composerImpl.c0(-1244013944);
                        // Only a specified size reaches this branch, so the packed value in $size
                        // is always read here.
                        Modifier sizedModifier = c0.u1_2.l(modifier, o3.h_2.b(j), o3.h_2.a(j), 0.0F, 0.0F, 12);
                        p2.r0_2 measurePolicy = c0.o_2.d(r1.c_2.h, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        d1.s1_2 localMap = composerImpl.l();
                        Modifier contentModifier = r1.a_2.c(composerImpl, sizedModifier);
                        r2.h_2.d.getClass();
                        r2.f_2 constructor = r2.g_2.b;
                        composerImpl.g0();
                        // Branch on S: k receives the node constructor, otherwise q0 is called.
                        // The setter calls after this run either way.
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        w_2.G(composerImpl, measurePolicy, r2.g_2.f);
                        w_2.G(composerImpl, localMap, r2.g_2.e);
                        w_2.x(composerImpl, hashCode, r2.g_2.g);
                        w_2.C(composerImpl, r2.g_2.h);
                        w_2.G(composerImpl, contentModifier, r2.g_2.d);
                        // The content gets a null modifier here because the sizing already sits on
                        // the enclosing node.
                        k0.b_2.b(0, 1, composerImpl, null);
                        // This branch ends with two p calls and the other branch with one. The
                        // extra call follows the g0 and node setup that only this branch does.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-1243644858);
                        // With no specified size the modifier goes straight to the content, and no
                        // sizing box is built.
                        k0.b_2.b(0, 0, composerImpl, modifier);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
        }
        return null;
    }
}
