/*
 * Composes an animated circular indicator. It resolves omitted arguments, converts the arc width
 * to pixels, and runs three float animations on one shared transition. It then draws through a
 * remembered a1.z1_2 callback that is rebuilt when its inputs change. drawIndicatorArc lays a
 * stroked arc inside the draw area, inset by half the stroke width.
 */
package app.layout;

import subtitle.DispatchFunction;

public abstract class IndicatorDefaults {

    public static final float strokeWidth = c1.d_2.a;

    public static final u.s_2 trackColors = c1.n_2.b;

    /**
     * changed carries per-argument bits from the caller, and defaults marks omitted arguments.
     * Only color and arcWidth are checked against the composer; the other bits are forced in
     * through the 0x36400 mask.
     */
    public static final void CircularIndicator(r1.r_2 modifier, long color, float arcWidth, long trackColor, int strokeCap, float gapSize, d1.p_2 composer, int changed, int defaults) {
        d1.v_2 composerImpl = (d1.v_2) composer;
        composerImpl.e0(333154241);
        int dirty;
        // When the 48 bits of changed are clear, 32 is merged in if composerImpl.e(color) returns
        // true, and 16 otherwise.
        if ((changed & 48) == 0) {
            dirty = (composerImpl.e(color) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Bit 4 of defaults means arcWidth was omitted. It then gets 384 in the flags and is
        // replaced by a1.y1_2.a below.
        int widthDefault = defaults & 4;
        if (widthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.c(arcWidth) ? 256 : 128;
        }
        int flags = dirty | 0x36400;
        if (composerImpl.T(flags & 1, (0x12493 & flags) != 74898)) {
            composerImpl.Y();
            // Unless bit 0 of changed is set and C() is false, the else branch runs. There
            // trackColor, strokeCap and gapSize are always replaced by defaults, whatever the
            // caller passed, and arcWidth only when omitted.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                flags &= ~0x1c00;
            } else {
                if (widthDefault != 0) {
                    arcWidth = a1.y1_2.a;
                }
                float defaultWidth = a1.y1_2.a;
                trackColor = y1.u_2.k_2;
                flags &= ~0x1c00;
                strokeCap = a1.y1_2.b;
                gapSize = a1.y1_2.c;
            }
            composerImpl.q();
            // Reads an o3.c_2 from local s2.l1_2.h and converts arcWidth through its d0. strokePx
            // becomes the first value of the a2.j_2 stroke, which drawIndicatorArc halves as its
            // inset.
            float strokePx = ((o3.c_2) composerImpl.j(s2.l1_2.h)).d0(arcWidth);
            a2.j_2 stroke = new a2.j_2(strokePx, 0.0f, strokeCap, 0, null, 26);
            u.f0_2 transition = u.d_2.m(null, composerImpl, 1);
            // The first of three animations on the shared transition runs from 0 to 1080 with a
            // 6000 duration spec.
            u.d0_2 baseRotation = u.d_2.e(transition, Float.valueOf(0.0f), Float.valueOf(1080.0f), u.d_2.l(u.d_2.o(6000, 2, u.x_2.d), null, 6), null, composerImpl, 4536, 8);
            a1.l_2 keyframesConfig = new a1.l_2(2);
            u.h0_2 keyframesBuilder = new u.h0_2();
            keyframesConfig.invoke(keyframesBuilder);
            // The second rotation runs from 0 to 360, shaped by keyframes that a1.l_2(2) writes
            // into keyframesBuilder.
            u.d0_2 rotation = u.d_2.e(transition, Float.valueOf(0.0f), Float.valueOf(360.0f), u.d_2.l(new u.i0_2(keyframesBuilder), null, 6), null, composerImpl, 4536, 8);
            u.h0_2 keyframesBuilder2 = new u.h0_2();
            // Sweep keyframes span 6000. The value reaches 0.87 at 3000, with trackColors set as
            // that keyframe's b, and returns to 0.1 at 6000.
            keyframesBuilder2.a = 6000;
            keyframesBuilder2.a(Float.valueOf(0.87f), 3000).b = trackColors;
            keyframesBuilder2.a(Float.valueOf(0.1f), 6000);
            u.d0_2 sweep = u.d_2.e(transition, Float.valueOf(0.1f), Float.valueOf(0.87f), u.d_2.l(new u.i0_2(keyframesBuilder2), null, 6), null, composerImpl, 4536, 8);
            // The size comes from the constant IndicatorDefaults.strokeWidth, not from arcWidth.
            r1.r_2 sizedModifier = c0.u1_2.n(z2.n_2.a(modifier, true, new DispatchFunction(7)), IndicatorDefaults.strokeWidth);
            // non-short-circuit ors so every changed() call is recorded
            boolean invalid = composerImpl.f(sweep) | (flags & 0x380) == 256 | composerImpl.f(baseRotation) | composerImpl.f(rotation) | composerImpl.e(trackColor) | composerImpl.h(stroke)
                    | (((flags & 0x70) ^ 0x30) > 32 && composerImpl.e(color) || (flags & 0x30) == 32);
            // a1.z1_2 is rebuilt and given to n0 when invalid is true or Q returns d1.o_2.a;
            // otherwise the earlier instance is reused. Any new input that affects drawing must
            // therefore be added to invalid.
            Object remembered = composerImpl.Q();
            if (invalid || remembered == d1.o_2.a) {
                remembered = new a1.z1_2(sweep, strokeCap, gapSize, arcWidth, baseRotation, rotation, trackColor, stroke, color);
                composerImpl.n0(remembered);
            }
            w.m_2.b(sizedModifier, (ua.k) remembered, composerImpl, 0);
        } else {
            composerImpl.W();
        }
        // The restart object receives the current argument values, including substituted defaults,
        // and the caller's changed and defaults rather than the merged flags.
        d1.y1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new a1.a2_2(modifier, color, arcWidth, trackColor, strokeCap, gapSize, changed, defaults);
        }
    }

    /**
     * Reads the width as the high 32 bits of drawScope.c() taken as a float, then uses the width
     * minus the full stroke as both sides. For example, width 48 with stroke 4 gives topLeft (2,
     * 2) and size 44 by 44.
     */
    public static final void drawIndicatorArc(a2.f_2 drawScope, float startAngle, float sweepAngle, long color, a2.j_2 stroke) {
        float two = 2;
        float halfWidth = stroke.a / two;
        float diameter = Float.intBitsToFloat((int) (drawScope.c() >> 32)) - two * halfWidth;
        // offset and size are each packed as two floats in one long
        long topLeft = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(halfWidth) & 4294967295L);
        long arcSize = ((long) Float.floatToRawIntBits(diameter) << 32) | (Float.floatToRawIntBits(diameter) & 4294967295L);
        drawScope.s0(color, startAngle, sweepAngle, topLeft, arcSize, stroke);
    }
}
